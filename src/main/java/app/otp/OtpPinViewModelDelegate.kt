package app.otp

import androidx.lifecycle.MutableLiveData
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.StateFlow

/**
 * OTP ViewModel Delegate
 *
 * Handles OTP verification and OTP resend, including the resend countdown.
 */
interface OtpPinViewModelDelegate {
    /**
     * UI state for OTP verification operations
     */
    val uiState: StateFlow<UiModel<Any>>

    /**
     * Timer text for OTP resend countdown
     */
    val timerText: MutableLiveData<String>

    /**
     * Can resend flag
     */
    val canResend: MutableLiveData<Boolean>

    /**
     * Starts the resend countdown
     */
    fun startTimer()


    /**
     * Resend OTP
     *
     * @param orderId Order the OTP belongs to
     */
    suspend fun resendOtp(orderId: String)

    /**
     * Verify OTP code
     *
     * @param otp OTP code to verify
     * @param transactionId Transaction ID for the OTP verification
     */
    suspend fun verifyOtp(otp: String, transactionId: String)
}
