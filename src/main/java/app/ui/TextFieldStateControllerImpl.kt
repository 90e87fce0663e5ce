package app.ui

/**
 * A text field's state for forms that read and write it as a value: getValue/setValue/clear, and
 * valid while it holds text of at most [maxLength] characters (0: no limit). The text fields cap
 * typing at [maxLength] too.
 */
class TextFieldStateControllerImpl(override val maxLength: Int = 0) : ValidatedInput(maxLength = maxLength) {

    @JvmName("currentText") fun getValue(): String = text

    @JvmName("replaceText") fun setValue(value: String) = setText(value)

    /** Hides the field's error until it loses focus again. */
    fun clear() = hideError()

    override fun isValid(): Boolean = text.isNotBlank() && (maxLength <= 0 || text.length <= maxLength)
}
