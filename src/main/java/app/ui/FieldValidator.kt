package app.ui

/**
 * Class to validate field value.
 */
internal object FieldValidator : (String) -> Boolean, java.io.Serializable {
    override fun invoke(value: String): Boolean {
        // Delegates fully to fieldValid and adds no rule of its own.
        return value.fieldValid()
    }
}
