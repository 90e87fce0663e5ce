/*
 * Runs the OTP check for a lead. verifyOtp sends the stored phone number and the entered code to
 * the OTP use case, then publishes the outcome as a new UiModel on uiState. A success also records
 * the OTP session for that number in the session preferences. The resend timer is created with the
 * view model itself and started during construction, so its countdown runs from that point.
 * phoneNumber must be assigned before verifyOtp is called, or reading the lateinit field throws.
 */
package com.renreren.mahaepay_aeps.ui.lead.otp

import mapper.ErrorStatusMapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renreren.model.AadhaarVerifyOtpPayload
import com.renreren.model.MobileNumberPayload
import com.renreren.model.OtpPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.interceptor.StringUtils.setIfChanged
import api2.SessionPreferences
import usecase.AadhaarUseCase
import usecase.MobileNumberUseCase
import usecase.VerifyOtpUseCase
import app.lead.otp.OtpResendTimer

class LeadOtpViewModel(
    val leadRepository: MobileNumberUseCase,
    private val otpService: VerifyOtpUseCase,
    val aadhaarService: AadhaarUseCase,
    val preferenceStorage: SessionPreferences
) : ViewModel() {

    var mobileNumberPayload: MobileNumberPayload? = null
    var aadhaarVerifyOtpPayload: AadhaarVerifyOtpPayload? = null
    val loadingState = MutableLiveData<Boolean>()
    val eventState = MutableLiveData<String>()
    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false, data = Unit))
    lateinit var phoneNumber: String
    /**
     * Stays -1 until the fragment copies the navigation type in; 23 marks the Aadhaar path.
     */
    var step: Int = -1
    internal var resendTimer: OtpResendTimer? = null
    init {
        MutableLiveData<String>()
        loadingState.value = false
        loadingState.setIfChanged(false)
        resendTimer = OtpResendTimer(this).apply { start() }
    }

    suspend fun verifyOtp(otp: String) {

        when (val result = otpService(OtpPayload(phoneNumber, otp))) {
            is Result.Success -> {
                // Saved before uiState changes, so anything reacting to the success state already
                // finds the session stored.
                preferenceStorage.saveOtpSession(phoneNumber)
                uiState.value = UiModel<Any>(
                    Status.SUCCESS,
                    false,
                    data = true
                ).apply { successEnabled = true }
            }
            is Result.Error -> {
                // The status comes from the error, falling back to a plain error
                uiState.value = UiModel<Any>(
                    ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                    false,
                    errorMessage = result.exception.message
                ).apply { errorEnabled = true }
            }

            else -> {

            }

        }
    }
}
