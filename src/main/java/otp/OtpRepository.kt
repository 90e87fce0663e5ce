/*
 * Supplies OTP screen state (UI state flow, resend availability, masked number) and the suspend
 * calls that resend or verify a code.
 */
package otp

import androidx.lifecycle.LiveData
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.StateFlow

interface OtpRepository {
    val uiState: StateFlow<UiModel<Any>>

    suspend fun resendOtp(orderId: String)
    suspend fun verifyOtp(otp: String, orderId: String)
    fun clearError()

    val resendEnabled: LiveData<Boolean>

    val maskedMobile: LiveData<String>
}
