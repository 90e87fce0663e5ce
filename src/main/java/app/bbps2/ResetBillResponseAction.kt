/*
 * onDismiss for ProviderSelectionContent: nulling the shared BillResponseType state removes that
 * panel.
 */
package app.bbps2

import com.renreren.mahaepay_aeps.util.BillResponseType
import androidx.compose.runtime.MutableState

class ResetBillResponseAction(
    val state: MutableState<BillResponseType?>
) : Function0<Unit> {
    override fun invoke() {
        state.value = null
    }
}
