package app.ui

import java.util.regex.Pattern
import kotlinx.parcelize.Parcelize

/**
 * Manages the UI state of the PAN input field.
 */
@Parcelize
class PanFieldState : ValidatedInput(
    minLength = 10,
    maxLength = 10,
    validator = PanValidator,
    errorMessageGenerator = PanErrorMessage
) {

    /**
     * Validates the PAN value.
     */
    object PanValidator : (String) -> Boolean {
        override fun invoke(value: String): Boolean {
            // The whole value must match: five uppercase letters, four digits, one uppercase
            // letter, e.g. ABCDE1234F. This fits min and max length 10.
            return Pattern.matches("^[A-Z]{5}[0-9]{4}[A-Z]{1}$", value)
        }
    }

    /**
     * Returns the common error message for the field.
     */
    object PanErrorMessage : (String) -> String {
        override fun invoke(value: String): String {
            return commonErrorMessage(value)
        }
    }

}
