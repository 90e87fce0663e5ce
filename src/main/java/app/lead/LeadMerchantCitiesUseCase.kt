/*
 * Fetches the Cities for a state via MerchantLeadService.fetchCities. It uses a token derived from
 * stateId alone and returns an empty list when the response has no dataList.
 */
package app.lead

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.interceptor.CryptoUtils
import app.merchant.lead.MerchantLeadService
import app.usecase.CoroutineUseCase
import com.renreren.model.Cities
import com.renreren.model.CitiesPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.LeadPayload
import com.renreren.shared.result.Result

class LeadMerchantCitiesUseCase(
    private val repository: MerchantLeadService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<CitiesPayload, List<Cities>>(dispatcherProvider) {
    override suspend fun execute(payload: CitiesPayload): List<Cities> {
        // stateId is the entire token input, so only that field is bound into the token even
        // though the whole payload is sent.
        val token = CryptoUtils.sha256(payload.stateId, true)
        val requestWrapper = LeadPayload(data = payload)
        // Error rethrows the repository's exception, and Loading is turned into a generic
        // AppException.
        return when (val result = repository.fetchCities(token, requestWrapper)) {
            is Result.Success -> result.data.data.dataList.orEmpty()
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
