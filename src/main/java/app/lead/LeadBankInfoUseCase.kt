/*
 * Fetches LeadBankInfo for a mobile number via MerchantLeadService.fetchBankInfo. It sends a token
 * derived from that number together with the request wrapped in LeadPayload.
 */
package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.LeadBankInfo
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

class LeadBankInfoUseCase(
    private val repository: MerchantLeadService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<MobileNumberPayload, LeadBankInfo>(dispatcherProvider) {
    override suspend fun execute(payload: MobileNumberPayload): LeadBankInfo {
        // Only mobileNumber goes into the token; the rest of the payload is sent but not hashed.
        val token = CryptoUtils.sha256(payload.mobileNumber, true)
        val requestWrapper = LeadPayload(data = payload)
        // Success data is returned unchanged. An Error rethrows its exception and Loading becomes
        // an AppException, so the caller gets either a value or a throw.
        return when (val result = repository.fetchBankInfo(token, requestWrapper)) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }

    }
}
