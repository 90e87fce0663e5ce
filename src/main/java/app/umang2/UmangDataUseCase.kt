/*
 * Fetches the Umang iframe details for a user through a read-only request (mutation false) and
 * returns the GetUmangIframe data. It throws the repository's exception on error and an
 * AppException on a loading result.
 */
package app.umang2

import app.usecase.CoroutineUseCase
import com.renreren.model.GetUmangIframe
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import umang.UmangRepository

class UmangDataUseCase(
    private val repository: UmangRepository, dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<Pair<Int, Int>, GetUmangIframe>(dispatcherProvider) {
    override suspend fun execute(params: Pair<Int, Int>): GetUmangIframe {
        // second holds ma_user_id, first holds userid
        val query = "(ma_user_id:${params.second}, userid:${params.first})"
        // Both ids are Ints, so they go into the query with no escaping or quotes.
        val payload = Payload(
            query = query,
            response = "{status,respcode,message,umang_iframe_url, action_code}",
            function = "getUmangIframe",
            mutation = false
        )
        return when (val result = repository.getUmangDetails(payload)) {
            is Result.Success -> result.data

            is Result.Error -> throw (result.exception)

            is Result.Loading -> throw (AppException("Something went wrong"))
        }
    }
}
