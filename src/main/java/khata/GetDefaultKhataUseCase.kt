/*
 * Loads the default khata business records for a user. execute takes the two ids as a Pair,
 * queries getDefaultKhataBusiness through KhataApi and returns only the khatadata list from the
 * response.
 */
package khata

import api.KhataApi
import app.usecase.CoroutineUseCase
import com.renreren.model.Khatadata
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import kotlin.NoWhenBranchMatchedException as UnexpectedResultException

class GetDefaultKhataUseCase(
    private val repository: KhataApi,
    appDispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Pair<Int,Int>, List<Khatadata>>(appDispatcherProvider) {

    override suspend fun execute(input: Pair<Int,Int>): List<Khatadata> {
        // The Pair's first value is sent as ma_user_id and its second as userid, so Pair(12, 7)
        // yields (ma_user_id:12,userid:7). Both are Ints, so nothing is quoted or escaped.
        val graphQL = """(ma_user_id:${input.first},userid:${input.second})"""

        val payload = Payload(
            query = graphQL,
            response = "{status, message,respcode,action_code,khatadata{name,ma_kb_account_master_id,ma_user_id,userid,business_name,mobile,addedon},}",
            function = "getDefaultKhataBusiness",
            mutation = false
        )
        val response = repository.getDefaultKhataBusiness(payload)
        // On success only the khatadata list is returned, and the status, message, respcode and
        // action_code fields are dropped at this point.
        return when(response){
            is Result.Success -> response.data.khatadata
            is Result.Error -> throw response.exception
            is Result.Loading -> throw AppException("Something went wrong")
            else -> throw UnexpectedResultException()
        }
    }
}
