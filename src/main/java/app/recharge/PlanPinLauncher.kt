/*
 * Creates a home-navigation handler that launches PIN verification for a recharge. Each event
 * builds an intent for VerifyPINActivity carrying the view model's recharge payload under DATA and
 * 10 under TYPE. The intent is started through the given launcher, so its result comes back to
 * that launcher's callback. The event's contents are unused.
 */
package app.recharge

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.mahaepay_aeps.ui.recharge.mobile.plan.PickPlanViewModel

fun PlanPinLauncher(
    viewModel: PickPlanViewModel,
    context: Context,
    launcher: ActivityResultLauncher<Intent>
): (NavigationEvent.NavigateHome) -> Unit =
    { data: NavigationEvent.NavigateHome ->
        data.let {
            // Fetched per event, not when the handler is built, so it matches the view model's
            // current state.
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
