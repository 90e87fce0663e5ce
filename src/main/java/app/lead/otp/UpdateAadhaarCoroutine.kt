/*
 * Builds the Aadhaar OTP verification payload from validated Aadhaar details and stores it on the
 * view model. ValidateDetailsLambda later adds the OTP to this payload and sends it.
 */
package app.lead.otp

import com.renreren.mahaepay_aeps.ui.lead.otp.LeadOtpViewModel
import com.renreren.mahaepay_aeps.ui.model.lead.individual.ValidateAadhaarDetails
import com.renreren.model.AadhaarVerifyOtpPayload
import kotlinx.coroutines.flow.first

internal suspend fun updateAadhaarCoroutine(
    viewModel: LeadOtpViewModel,
    aadhaarDetails: ValidateAadhaarDetails
) {

    val aadhaarNumber = aadhaarDetails.aadhaarNumber
    val airPaTxnId = aadhaarDetails.renrerenTxnId
    val requestId = aadhaarDetails.requestId

    viewModel.aadhaarVerifyOtpPayload = AadhaarVerifyOtpPayload(
        aadhaarNo = aadhaarNumber,
        renrerenTxnId = airPaTxnId,
        requestId = requestId,
        mobileNo = when {
            // If the first stored mobile number is null or empty, the fixed ten-digit number below
            // is used. Otherwise the flow is read a second time for the value.
            viewModel.preferenceStorage.mobileNumber.first().isNullOrEmpty() -> {
                "9999999999"
            }

            else -> {
                viewModel.preferenceStorage.mobileNumber.first().orEmpty()
            }
        }
    )
}
