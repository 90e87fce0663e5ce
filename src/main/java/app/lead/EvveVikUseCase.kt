package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.AgreementDetails
import com.renreren.model.MobileNumberPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

/**
 * The individual lead's agreement (common/agreementDetails): its link and message.
 */
class EvveVikUseCase(
    private val repository: MerchantLeadService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<MobileNumberPayload, AgreementDetails>(dispatcherProvider) {
    override suspend fun execute(payload: MobileNumberPayload): AgreementDetails {
        val token = CryptoUtils.sha256(payload.mobileNumber, true)
        return when (val result = repository.fetchAgreementDetails(token, LeadPayload(data = payload))) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
