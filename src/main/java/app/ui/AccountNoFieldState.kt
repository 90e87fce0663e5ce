package app.ui

import app.interceptor.StringUtils.isNonZeroAccountNumber
import kotlinx.parcelize.Parcelize

/**
 * Manages the UI state of the account number input field.
 */
@Parcelize
class AccountNoFieldState(
    val initialText: String? = null,
    override val minLength: Int = -1,
    override val maxLength: Int = -1
) : ValidatedInput(
    initialText,
    minLength,
    maxLength,
    validator = AccountNoValidator,
    errorMessageGenerator = AccountNoErrorMessage
) {

    /**
     * Validates the account number value.
     */
    object AccountNoValidator : (String) -> Boolean {
        override fun invoke(value: String): Boolean {
            // Validity rests only on isNonZeroAccountNumber. AccountNoMatchFieldState uses the
            // same check, so changing it changes both fields.
            return value.isNonZeroAccountNumber()
        }
    }

    /**
     * Returns the common error message for the field.
     */
    object AccountNoErrorMessage : (String) -> String {
        override fun invoke(value: String): String {
            // The message comes from the shared helper, not from the account number rule.
            return commonErrorMessage(value)
        }
    }
}
