/*
 * Passed as onVerifyPin to ProcessPayment. It takes the BbpsDoPaymentPayload out of uiState, opens
 * VerifyPINActivity with it under DATA and TYPE 13, then clears billResponseState.
 */
package app.bbps2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.mahaepay_aeps.util.BillResponseType
import app.bbps.BbpsDoPaymentPayload
import com.renreren.shared.result.UiModel
import app.dmt.receipt.unwrapUiModel

class VerifyPinLaunchAction(
    val context: Context,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val billResponseState: MutableState<BillResponseType?>,
    val uiState: State<UiModel<*>>
) : Function0<Unit> {
    override fun invoke() {
        // Throws if the unwrapped data is not a BbpsDoPaymentPayload, before any activity is
        // launched or any state is cleared.
        val payload = uiState.unwrapUiModel().data as BbpsDoPaymentPayload
        val intent = Intent(context, VerifyPINActivity::class.java)
        intent.putExtras(bundleOf(
            "DATA" to payload,
            "TYPE" to 13
        ))
        launcher.launch(intent)
        // Clearing after the launch removes the payment panel. The PIN result comes back through
        // the launcher's own callback.
        billResponseState.value = null
    }
}
