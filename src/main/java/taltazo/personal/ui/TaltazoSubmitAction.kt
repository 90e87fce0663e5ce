/*
 * Acts as a submit click handler: it switches off the success flag on the current UiModel, mirrors
 * that flag into successEnabledState, then requests an OTP by sending an OtpEvent built from the
 * payload's mobile, customer id and user operation.
 */
package taltazo.personal.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.taltazo.ui.TaltazoEvent
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.shared.result.UiModel
import app.dmt.receipt.unwrapUiModel

class TaltazoSubmitAction(
    private val onEvent: (TaltazoEvent) -> Unit
,private val operationAndPayload: Pair<TaltazoCustomerOperation, TaltazoDataPayload>
,private val uiState: State<UiModel<Any?>>
,private val successEnabledState: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        uiState.unwrapUiModel().isSuccessEnabled = false
        // The flag is read back from the model, so this state ends up false as well.
        successEnabledState.value = uiState.unwrapUiModel().isSuccessEnabled
        onEvent(
            TaltazoEvent.OtpEvent(
                operationAndPayload.second.mobile,
                operationAndPayload.second.customerId,
                operationAndPayload.second.userOperation
            )
        )
    }
}
