/*
 * Suspends while collecting the view model's eventFlow and, for each emitted payload, opens a
 * verification activity through the matching launcher. The choice is read from chargesState when
 * each event arrives, so it follows the latest loaded charges. Both activities get the payload
 * under DATA plus a numeric TYPE extra.
 */
package app.intra.transfer

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun IntraTransferScreenEffect(
    viewModel: IntraTransferViewModel,
    context: Context,
    otpLauncher: ActivityResultLauncher<Intent>,
    pinLauncher: ActivityResultLauncher<Intent>,
    chargesState: State<UiModel<IntraTransferCharges>>
) {
    // collectLatest cancels an unfinished block when a newer event arrives; charges with no data,
    // or any type other than OTP, take the PIN path.
    viewModel.eventFlow.collectLatest { data ->
        if (chargesState.value.data?.verificationType == "OTP") {
            val intentOtp = Intent(context, OtpActivity::class.java)
            intentOtp.putExtras(bundleOf("DATA" to data, "TYPE" to 22))
            otpLauncher.launch(intentOtp)
        } else {
            val intentPin = Intent(context, VerifyPINActivity::class.java)
            intentPin.putExtras(
                bundleOf(
                    "DATA" to data,
                    "TYPE" to 16
                )
            )
            pinLauncher.launch(intentPin)
        }
    }
}
