package app.ui

import java.util.regex.Pattern
import kotlinx.parcelize.Parcelize

/**
 * Manages the UI state of the passport input field.
 */
@Parcelize
internal class PassportFieldState(
    val initialText: String? = null,
    override val minLength: Int = -1,
    override val maxLength: Int = -1
) : ValidatedInput(
    initialText,
    minLength,
    maxLength,
    validator = PassportValidator,
    errorMessageGenerator = PassportErrorMessage
) {

    /**
     * Validates the Passport value.
     */
    object PassportValidator : (String) -> Boolean {
        override fun invoke(value: String): Boolean {
            // The whole value must be one uppercase letter then seven digits, e.g. A1234567.
            // Lowercase letters or surrounding spaces fail.
            return Pattern.matches("^[A-Z]{1}[0-9]{7}$", value)
        }
    }

    /**
     * Returns the common error message for the field.
     */
    object PassportErrorMessage : (String) -> String {
        override fun invoke(value: String): String {
            return commonErrorMessage(value)
        }
    }
}
