package usecase

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.MerchantLeadCommon
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

/**
 * Sends the registration OTP to a new merchant's mobile number (common/sendOtp).
 */
class MobileNumberUseCase(
    private val repository: MerchantLeadService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<MobileNumberPayload, MerchantLeadCommon>(dispatcherProvider) {
    override suspend fun execute(payload: MobileNumberPayload): MerchantLeadCommon {
        // The token hashes only the mobile number, as for the other mobile-number calls.
        val token = CryptoUtils.sha256(payload.mobileNumber, true)
        return when (val result = repository.sendMobileOtp(token, LeadPayload(data = payload))) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
