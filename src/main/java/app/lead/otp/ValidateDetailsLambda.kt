/*
 * Submits the OTP typed into a FormField and picks the verification path from the view model's
 * step. At step 23 it adds the OTP to the stored Aadhaar payload and calls aadhaarService. It then
 * puts either a success UiModel carrying VerifiedAadhaarDetails or an error UiModel into uiState.
 * Any other step passes the OTP to verifyOtp. uiState is set to loading before either path starts.
 */
package app.lead.otp

import androidx.lifecycle.viewModelScope
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.lead.otp.LeadOtpViewModel
import com.renreren.mahaepay_aeps.ui.model.lead.individual.VerifiedAadhaarDetails
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch
import mapper.toStatus

internal class ValidateDetailsLambda(
    private val viewModel: LeadOtpViewModel,
    private val otpField: FormField
) : () -> Unit {
    override fun invoke() {

        // The text is read once, before launching, so the coroutine uses the OTP as it was when
        // the call was made.
        val otp = otpField.getText()

        viewModel.viewModelScope.launch {

            viewModel.uiState.value = UiModel(loadingEnabled = true)

            // Step 23 verifies the OTP through the Aadhaar service
            if (viewModel.step == 23) {

                viewModel.uiState.value = UiModel(loadingEnabled = true)
                // This nested launch uses the same scope, so the outer coroutine finishes without
                // waiting for the service call.
                viewModel.viewModelScope.launch {

                    // If updateAadhaarCoroutine has not stored a payload, nothing is sent and
                    // uiState stays in its loading state.
                    viewModel.aadhaarVerifyOtpPayload?.let { payload ->

                        payload.otp = otp
                        when (val response =
                            viewModel.aadhaarService.invoke(payload)) {
                            is Result.Success -> {
                                viewModel.uiState.value = UiModel<Any>(
                                    status = Status.SUCCESS,
                                    loadingEnabled = false,
                                    data = VerifiedAadhaarDetails(
                                        name = response.data.data.name,
                                        dob = response.data.data.dob,
                                        aadharNo = response.data.data.aadharNo,
                                        gender = response.data.data.gender,
                                        address = response.data.data.address,
                                        district = response.data.data.district,
                                        state = response.data.data.state,
                                        pincode = response.data.data.pincode
                                    )
                                ).apply { successEnabled = true }
                            }

                            is Result.Error -> {
                                viewModel.uiState.value = UiModel<Any>(
                                    status = response.toStatus(),
                                    loadingEnabled = false,
                                    errorMessage = response.exception.message,
                                    data = null
                                ).apply { errorEnabled = true }
                            }

                            else -> {}
                        }

                    }
                }

            } else {
                viewModel.verifyOtp(otp)
            }


        }
    }
}
