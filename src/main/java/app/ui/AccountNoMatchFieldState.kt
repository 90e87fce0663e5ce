/*
 * Validates a confirmation field by comparing its text with another account-number field's text,
 * and reports a fixed mismatch message.
 */
package app.ui

import app.interceptor.StringUtils.isNonZeroAccountNumber
import kotlinx.parcelize.Parcelize

/**
 * Manages the UI state of the account number confirmation field.
 */
@Parcelize
internal class AccountNoMatchFieldState(
    private val accountNoState: AccountNoFieldState
) : ValidatedInput() {

    override val errorMessage: String?
        get() {
            return if(!shouldShowError()) null else "Account Number doesn't match"
        }

    override fun isValid(): Boolean
        {
            val first = accountNoState.text
            val second = text
            // Valid only when the confirmation text passes isNonZeroAccountNumber and equals the
            // other field's text exactly.
            return second.isNonZeroAccountNumber() && (first == second)
        }
}
