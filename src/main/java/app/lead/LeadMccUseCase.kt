package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.MccInfo
import com.renreren.model.MccLead
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

/** The merchant category codes a store may choose (common/fetchMcc); [params] is what the checksum signs. */
class LeadMccUseCase(
    private val repository: MerchantLeadService,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<String, MccLead<List<MccInfo>>>(dispatcher) {
    override suspend fun execute(params: String): MccLead<List<MccInfo>> =
        when (val response = repository.fetchMccList(CryptoUtils.sha256(params, true))) {
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
}
