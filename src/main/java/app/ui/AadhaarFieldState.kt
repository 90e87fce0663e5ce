package app.ui

import java.util.regex.Pattern
import kotlinx.parcelize.Parcelize

/**
 * Manages the UI state of the Aadhaar input field.
 */
@Parcelize
class AadhaarFieldState(
    val initialText: String? = null,
    override val minLength: Int = -1,
    override val maxLength: Int = -1
) : ValidatedInput(
    initialText,
    minLength,
    maxLength,
    validator = AadhaarValidator,
    errorMessageGenerator = AadhaarErrorMessage
) {

    /**
     * Validates the Aadhaar value.
     */
    object AadhaarValidator : (String) -> Boolean {
        override fun invoke(value: String): Boolean {
            // Twelve digits with the first from 2 to 9, e.g. 234512341234 passes and 034512341234
            // fails. Pattern.matches needs the whole string to match.
            return Pattern.matches("^[2-9]{1}[0-9]{3}[0-9]{4}[0-9]{4}$", value)
        }
    }

    /**
     * Returns the common error message for the field.
     */
    object AadhaarErrorMessage : (String) -> String {
        override fun invoke(value: String): String {
            return commonErrorMessage(value)
        }
    }
}
