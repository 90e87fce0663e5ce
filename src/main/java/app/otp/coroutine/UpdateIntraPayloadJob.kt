/*
 * Stores the given intra-transfer verify payload on the view model's otpTracker field, replacing
 * any earlier value.
 */
package app.otp.coroutine

import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import intra.transfer.IntraVerifyPayload

class UpdateIntraPayloadJob(
    private val viewModel: OtpViewModel,
    private val intraPayload: IntraVerifyPayload
) {
    suspend operator fun invoke() {
        viewModel.otpTracker = intraPayload
    }

}
