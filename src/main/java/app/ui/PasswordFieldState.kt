package app.ui

import java.util.regex.Pattern
import kotlinx.parcelize.Parcelize

/**
 * Manages the UI state of the password input field.
 */
@Parcelize
class PasswordFieldState(
    val initialText: String? = null,
    override val minLength: Int = -1,
    override val maxLength: Int = -1
) : ValidatedInput(
    initialText,
    minLength,
    maxLength,
    validator = PasswordValidator,
    errorMessageGenerator = PasswordErrorMessage
) {

    /**
     * Validates the password value.
     */
    object PasswordValidator : (String) -> Boolean {
        override fun invoke(value: String): Boolean {
            // Needs a digit, a lowercase and an uppercase letter within 7 to 21 characters, e.g.
            // Abcdef1 passes and abcdef1 fails.
            return Pattern.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{7,21}$", value)
        }
    }

    /**
     * Returns the common error message for the field.
     */
    object PasswordErrorMessage : (String) -> String {
        override fun invoke(value: String): String {
            return commonErrorMessage(value)
        }
    }
}
