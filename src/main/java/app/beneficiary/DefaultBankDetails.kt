package app.beneficiary

import app.ui.InputField

/**
 * Each call returns a new default InputField, so no state is shared.
 */
object DefaultBankDetails : () -> InputField {
    override fun invoke(): InputField = InputField()
}
