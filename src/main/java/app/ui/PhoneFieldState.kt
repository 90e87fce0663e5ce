package app.ui

import java.util.regex.Pattern
import kotlinx.parcelize.Parcelize

/**
 * Manages the UI state of the phone number field.
 */
@Parcelize
class PhoneFieldState(
    val initialText: String? = null,
    override val minLength: Int = -1,
    override val maxLength: Int = -1,
    val isRequired: Boolean = false
) : ValidatedInput(
    initialText,
    minLength,
    maxLength,
    isRequired,
    validator = PhoneValidator,
    errorMessageGenerator = PhoneErrorMessage
) {

    /**
     * Validates the phone field.
     */
    object PhoneValidator : (String) -> Boolean {
        override fun invoke(value: String): Boolean {
            // Ten digits with the first from 6 to 9, e.g. 9876543210. Pattern.matches needs a
            // whole-string match, so the missing ^ changes nothing.
            return Pattern.matches("[6-9]{1}\\d{9}$", value)
        }
    }

    /**
     * Returns the common error message for the field.
     */
    object PhoneErrorMessage : (String) -> String {
        override fun invoke(value: String): String {
            // The required flag is passed on to ValidatedInput; this message comes from the shared
            // helper.
            return commonErrorMessage(value)
        }
    }
}
