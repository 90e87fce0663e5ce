package app.taltazo.otp

import androidx.lifecycle.MutableLiveData
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The OTP step of the FASTag issue (TaltazoOtpViewModel delegates to it; TaltazoOtpDelegate does
 * the work): request the customer's OTP, verify it and carry on with the customer operation.
 */
interface TaltazoOtpSource {
    val uiState: MutableStateFlow<UiModel<Any>>
    /** The countdown text (mm:ss) until a new OTP may be requested. */
    val errorMessage: MutableLiveData<String>
    /** True once the countdown has finished. */
    val isOtpValid: MutableLiveData<Boolean>

    fun reset()

    suspend fun requestOtp(mobileNumber: String, jitAuthType: Int)

    suspend fun performOperation(otp: String, customerNumber: String, jitAuthType: Int, operation: TaltazoCustomerOperation)
}
