/*
 * Supplies a fresh ValidatedInput with default settings each time it is invoked.
 */
package app.beneficiary

import app.ui.ValidatedInput as InputField

object DefaultBankDetails : () -> InputField {
    override fun invoke(): InputField = InputField()
}
