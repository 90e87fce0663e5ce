package usecase

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.AadhaarLeadVerifyOtp
import com.renreren.model.AadhaarVerifyOtpPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

/**
 * Verifies the Aadhaar OTP of the lead (personal/aadharConf with the OTP) and returns the
 * Aadhaar holder's details.
 */
class AadhaarUseCase(
    private val repository: MerchantLeadService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<AadhaarVerifyOtpPayload, AadhaarLeadVerifyOtp>(dispatcherProvider) {
    override suspend fun execute(payload: AadhaarVerifyOtpPayload): AadhaarLeadVerifyOtp {
        // The token hashes the mobile number, Aadhaar number and OTP in this order.
        val token = CryptoUtils.sha256(payload.mobileNo + payload.aadhaarNo + payload.otp.orEmpty(), true)
        return when (val result = repository.verifyAadhaarOtp(token, LeadPayload(data = payload))) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
