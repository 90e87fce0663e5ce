/*
 * Fetches the AEPS bank list for a given bank status. execute turns the status into a query
 * argument, sends it through AepsService.fetchBanks, and unwraps the Result, returning the list on
 * success and throwing otherwise.
 */
package aeps

import aeps.service.AepsService
import app.usecase.CoroutineUseCase
import com.renreren.model.aeps.AepsBankList
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class AepsBankListUseCase(
    private val repository: AepsService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, AepsBankList>(dispatcherProvider) {

    override suspend fun execute(payload: String): AepsBankList {
        // The status is inserted without quotes, so the input 1 gives the argument list
        // (bank_status:1).
        val payload = "(bank_status:$payload)".run {
            Payload(
                this,
                "{aeps_bank_list{ma_aeps_bank_list_id,ma_bank_name,ma_iinno,bank_status},message,respcode,status}",
                "getAepsBanklist",
                false
            )
        }
        return repository.fetchBanks(payload).let {
            when (it) {
                is Result.Success -> it.data
                is Result.Error -> throw (it.exception)
                is Result.Loading -> throw AppException("Something went wrong")
            }
        }
    }
}
