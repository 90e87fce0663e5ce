/*
 * Fetches the amounts tied to one product. execute builds a non-mutating fetchAmount request from
 * the payload, passes it to the repository and unwraps the Result.
 */
package valmebex

import com.renreren.model.CommonPayload
import com.renreren.model.TaltazoAmount
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import taltazo.TaltazoRepository
import javax.inject.Inject
import app.usecase.CoroutineUseCase

class TaltazoAmountUseCase @Inject constructor(
    private val repository: TaltazoRepository,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<CommonPayload<Int>, TaltazoAmount>(dispatcher) {

    override suspend fun execute(param: CommonPayload<Int>): TaltazoAmount {
        // data, mid and userId are written unquoted as their toString forms; for example, data 7
        // gives ma_ft_product_master_id: 7.
        val payload =
            "(ma_ft_product_master_id: ${param.data},ma_user_id:${param.mid},userid:${param.userId})"
        val request = Payload(
            query = payload,
            response =
                "{status, message,respcode,issue_amount,security_amount,min_balance}",
            function = "fetchAmount",
            mutation = false,
        )
        // Error rethrows the repository's exception unchanged, and Loading becomes AppException,
        // so callers get either data or a throw.
        return when (val result = repository.fetchAmount(request)) {
            is Result.Error -> throw result.exception
            is Result.Success -> result.data
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }
}
