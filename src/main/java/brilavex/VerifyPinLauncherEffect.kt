/*
 * Launches the PIN verification activity when the PIN state reports success and holds a payload,
 * clearing its error flag first. The payload travels as the "DATA" extra together with a "TYPE"
 * extra of 9.
 */
package brilavex

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.shared.result.UiModel
import valmebex.BrilaVexPayload
import androidx.core.os.bundleOf

suspend fun VerifyPinLauncherEffect(
    context: Context,
    launcher: ActivityResultLauncher<Intent>,
    pinState: State<UiModel<BrilaVexPayload>>
) {
    // Both conditions are read from the current state value; if either fails, nothing is launched
    // and the error flag is left as it is.
    if (pinState.value.isSuccessEnabled && pinState.value.data != null) {
        pinState.value.errorEnabled = false
        val intent = Intent(context, VerifyPINActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "DATA" to pinState.value.data,
                    "TYPE" to 9
                )
            )
        }
        launcher.launch(intent)
    }
}
