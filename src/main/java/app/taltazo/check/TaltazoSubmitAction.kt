/*
 * Sends the current vehicle text, the buy type's type string and the mobile text to onSubmit.
 */
package app.taltazo.check

import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoBuyType
import app.ui.FormField
import androidx.compose.runtime.MutableState

class TaltazoSubmitAction(
    private val onSubmit: (
        taltazoLastFour: String,
        taltazoType: String?,
        mobileNo: String,
    ) -> Unit,
    private val vehicleNumber: FormField,
    private val selectedBuyType: MutableState<TaltazoBuyType>,
    private val mobileNumber: FormField,
) : () -> Unit {
    /**
     * The values are read when the click happens, not when the action is created, so later edits
     * are included.
     */
    override fun invoke() =
        onSubmit(vehicleNumber.getText(), selectedBuyType.value.type, mobileNumber.getText())
}
