package usecase

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.MerchantLeadCommon
import com.renreren.model.OtpPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

/**
 * Verifies the registration OTP of a new merchant's mobile number (common/verifyOtp).
 */
class VerifyOtpUseCase(
    private val repository: MerchantLeadService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<OtpPayload, MerchantLeadCommon>(dispatcherProvider) {
    override suspend fun execute(payload: OtpPayload): MerchantLeadCommon {
        // The token hashes the mobile number followed by the OTP.
        val token = CryptoUtils.sha256(payload.mobileNo + payload.otp, true)
        return when (val result = repository.verifyOtp(token, LeadPayload(data = payload))) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
