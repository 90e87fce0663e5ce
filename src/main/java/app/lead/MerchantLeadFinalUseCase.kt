package app.lead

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
 * Submits the individual lead once every step is done (personal/updateLead).
 */
class MerchantLeadFinalUseCase(
    private val repository: MerchantLeadService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<MobileNumberPayload, MerchantLeadCommon>(dispatcherProvider) {
    override suspend fun execute(payload: MobileNumberPayload): MerchantLeadCommon {
        val token = CryptoUtils.sha256(payload.mobileNumber, true)
        return when (val result = repository.merchantLeadFinal(token, LeadPayload(data = payload))) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
