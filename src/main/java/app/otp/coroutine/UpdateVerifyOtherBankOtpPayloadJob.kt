/*
 * Builds the other-bank OTP verify payload from the credential data and the stored mid and userId,
 * and stores it on the view model, where VerifyOtherBankOtpJob reads it.
 */
package app.otp.coroutine

import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.mahaepay_aeps.ui.otp.OtpViewModel
import com.renreren.model.VerifyOtherBankOtpPayload
import kotlinx.coroutines.flow.first

class UpdateVerifyOtherBankOtpPayloadJob(
    private val viewModel: OtpViewModel,
    private val credentialData: DmtCredentialData
) {
    suspend operator fun invoke(){
        val mid = viewModel.preferenceStorage.mid.first()
        val userId = viewModel.preferenceStorage.userId.first()
        // Missing credential fields become empty strings and a missing maBankOnBoardingId becomes
        // -1, so a payload is always built.
        viewModel.otherBankVerifyPayload =
            VerifyOtherBankOtpPayload(
                mid,
                userId,
                credentialData.mobileNumber ?: "",
                orderId = credentialData.orderId ?: "",
                sessionRQ = credentialData.sessionRQ ?: "",
                maBankOnBoardingId = credentialData.maBankOnBoardingId ?: -1
            )
    }
}
