package app.pin

import androidx.lifecycle.MutableLiveData
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The OTP step of the PIN change (OtpPinViewModelDelegateImps): resend with a countdown, verify.
 */
interface PinActions {
    val uiState: StateFlow<UiModel<Any>>

    /** Disables resend and starts a fresh countdown. */
    fun reset()

    /**
     * Both methods suspend, so callers must run them from a coroutine.
     */
    suspend fun resendOtp(orderId: String)

    suspend fun verifyOtp(otp: String, orderId: String, securityAnswer: String, newPin: String)

    val loadingState: MutableLiveData<Boolean>

    val errorMessage: MutableLiveData<String>
}
