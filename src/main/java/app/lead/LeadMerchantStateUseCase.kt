package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.StateCityListData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

/**
 * The states a lead can choose (common/fetchStates). The call has no body, so the token hashes
 * the given text alone (callers pass an empty one).
 */
class LeadMerchantStateUseCase(
    private val repository: MerchantLeadService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, List<StateCityListData>>(dispatcherProvider) {
    override suspend fun execute(payload: String): List<StateCityListData> {
        val token = CryptoUtils.sha256(payload, true)
        return when (val result = repository.fetchStateList(token)) {
            is Result.Success -> result.data.data.dataList
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
