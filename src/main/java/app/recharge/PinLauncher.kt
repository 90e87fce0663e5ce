/*
 * Builds a home-navigation handler that starts PIN verification for a recharge. On each event it
 * takes the recharge payload from the view model and puts it with TYPE 10 into an intent for
 * VerifyPINActivity. It then starts that intent through the supplied result launcher. The event
 * itself is never read.
 */
package app.recharge

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel

fun PinLauncher(
    viewModel: PickPlanViewModel,
    context: Context,
    launcher: ActivityResultLauncher<Intent>
): (NavigationEvent.NavigateHome) -> Unit =
    { data: NavigationEvent.NavigateHome ->
        data.let {
            // Read when the event fires, so the payload reflects the view model at that moment.
            val payload = viewModel.getDoRechargePayload()
            val intent = Intent(context, VerifyPINActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "DATA" to payload, "TYPE" to 10
                )
            )
            launcher.launch(intent)
        }
    }
