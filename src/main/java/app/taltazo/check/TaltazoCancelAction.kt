/*
 * Cancels the screen through onCancel, then clears the text and hides the error on both the
 * vehicle and mobile fields.
 */
package app.taltazo.check

import app.ui.FormField

class TaltazoCancelAction(
    private val onCancel: (Unit) -> Unit,
    private val vehicleNumberField: FormField,
    private val mobileNumberField: FormField,
) : () -> Unit {
    override fun invoke() {
        // The caller is told first. The fields are reset only after onCancel returns.
        onCancel(Unit)
        vehicleNumberField.apply {
            setText("")
            hideError()
        }
        mobileNumberField.apply {
            setText("")
            hideError()
        }
    }
}
