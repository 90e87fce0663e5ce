/*
 * Creates a new BankDetailsField limited to eleven characters on every call.
 */
package app.beneficiary

import app.ui.BankDetailsField

object DefaultBeneficiaryForm : () -> BankDetailsField {
    override fun invoke(): BankDetailsField = BankDetailsField(maxLength = 11)
}
