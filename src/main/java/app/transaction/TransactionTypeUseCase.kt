/*
 * Fetches transaction types by building a getTransactionTypes query from a Triple of two ids and a
 * type list. It sends the query through TransactionApi and returns the TransactionTypes, or throws
 * on error or loading.
 */
package app.transaction

import app.transaction2.TransactionApi
import app.usecase.CoroutineUseCase
import com.renreren.model.TransactionTypes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.Triple

class TransactionTypeUseCase(
    private val repository: TransactionApi,
    dispatcher: CoroutineDispatcher
) : CoroutineUseCase<Triple<Int, Int, String>, TransactionTypes>(dispatcher) {

    /**
     * params.second, first and third fill ma_user_id, userid and transaction_types in that order.
     */
    override suspend fun execute(params: Triple<Int, Int, String>): TransactionTypes {

        val appMobileDeviceId = params.second
        val appMobileSessionId = params.first
        // The third value goes into the query as given, without quotes or escaping.
        val transactionTypes = params.third

        //language=graphql
        val queryString = "(ma_user_id: $appMobileDeviceId, userid: $appMobileSessionId,transaction_types: $transactionTypes)"

        // Selects the status fields plus, for each type, its display name, code, type and
        // description.
        val responseType =
            """{status,message,respcode,transaction_type_data{display_name,transaction_type_code,transaction_type,transaction_type_description}}"""

        val payload = Payload(
            query = queryString,
            response = responseType,
            function = "getTransactionTypes",
            mutation = false
        )
        // An Error rethrows its exception, and Loading carries no data, so it becomes an
        // AppException.
        return when (val response = repository.getTransactionTypes(payload)) {
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
