/*
 * Passed as onVerifyPin to ProviderSelectionContent. It casts the unwrapped uiState data to
 * BbpsDoPaymentPayload, starts VerifyPINActivity with it under DATA and TYPE 13, then nulls
 * billResponseState.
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

class VerifyPinNavigationAction(
    val context: Context,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val billResponseState: MutableState<BillResponseType?>,
    val uiState: State<UiModel<*>>
) : Function0<Unit> {
    override fun invoke() {
        // A failed cast throws here, so nothing is launched and the state is left as it was.
        val payload = uiState.unwrapUiModel().data as BbpsDoPaymentPayload
        val intent = Intent(context, VerifyPINActivity::class.java)
        intent.putExtras(bundleOf(
            "DATA" to payload,
            "TYPE" to 13
        ))
        launcher.launch(intent)
        // Runs only after launch returns, and it closes the provider panel in BillPaymentContent.
        billResponseState.value = null
    }
}
