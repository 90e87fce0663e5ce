/*
 * onDone for ProcessPayment: writing null into the shared BillResponseType state hides the payment
 * panel.
 */
package app.bbps2

import com.renreren.mahaepay_aeps.util.BillResponseType
import androidx.compose.runtime.MutableState

class ResetBillTypeAction(
    val state: MutableState<BillResponseType?>
) : Function0<Unit> {
    override fun invoke() {
        state.value = null
    }
}
