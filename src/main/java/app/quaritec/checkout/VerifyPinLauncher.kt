/*
 * Starts VerifyPINActivity through a result launcher when a UiModel reports success, passing the
 * model's payload and a fixed type as extras. The success flag is consumed by the first call that
 * sees it, so repeated calls with the same model launch at most once.
 */
package app.quaritec.checkout

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import com.renreren.mahaepay_aeps.ui.model.quaritec.PurchaseOrderPayload
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.shared.result.UiModel

class VerifyPinLauncher(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    suspend operator fun invoke(uiModel: UiModel<*>) {
        // The success flag is one-shot: clear it before launching PIN verification.
        if (uiModel.isSuccessEnabled) {
            uiModel.isSuccessEnabled = false
            // The cast allows null: with null data the flag is still cleared but nothing launches.
            // Data of any other type throws ClassCastException.
            val data = uiModel.data as PurchaseOrderPayload?
            data?.let {
                val intent = Intent(context, VerifyPINActivity::class.java)
                intent.putExtras(bundleOf("DATA" to it, "TYPE" to 14))
                launcher.launch(intent)
            }
        }
    }
}
