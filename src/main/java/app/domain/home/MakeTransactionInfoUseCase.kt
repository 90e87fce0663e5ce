/*
 * Requests profile data for a transaction from the API and returns the decoded result, or throws
 * on failure. The payload's first value is sent as the amount and its second as the aggregator
 * order id.
 */
package app.domain.home

import app.home.ApiService
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonPairPayload
import com.renreren.model.MakeTransactionInfo
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher

class MakeTransactionInfoUseCase(
    private val repository: ApiService,
    dispatcherProvider: CoroutineDispatcher,
) : CoroutineUseCase<CommonPairPayload<String, String>, MakeTransactionInfo?>(dispatcherProvider) {

    override suspend fun execute(payload: CommonPairPayload<String, String>): MakeTransactionInfo {
        // first is inserted without quotes, while second is wrapped in quotes.
        val formData =
            "(ma_user_id: ${payload.mid}, userid: ${payload.userId}," +
                "aggregator_order_id:\"${payload.second}\", amount:${payload.first}, uid:\"\")"
        val responseFormat = "{status,message,respcode,profileDetails}"
        // From here on, this local payload shadows the parameter of the same name.
        val payload = Payload(formData, responseFormat, "getProfileDataForIndex", false)
        val response = repository.fetchTransactionInfo(payload)
        // Only Success returns a value; Loading throws just as Error does.
        return when (response) {
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
