/*
 * Fetches the partner bank list for a merchant. execute builds a query argument from the
 * CommonPayload's mid and userId, passes it to AepsService.fetchPartnerBanks, and turns the Result
 * into either the returned list or a thrown exception.
 */
package aeps

import aeps.service.AepsService
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonPayload
import com.renreren.model.aeps.AepsPartnerBankList
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class AepsBankPartnerListUseCase(
    private val repository: AepsService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<CommonPayload<Unit>, AepsPartnerBankList>(dispatcherProvider) {

    override suspend fun execute(payload: CommonPayload<Unit>): AepsPartnerBankList {
        // Both ids are inserted without quotes, so mid 12 and userId 34 give
        // (ma_user_id:12,userid:34).
        val payload = "(ma_user_id:${payload.mid},userid:${payload.userId})".run {
            Payload(
                this,
                "{status, respcode, message, bankList {bank_name, bank_code, priority}}",
                "getAepsPartnerBankList",
                false
            )
        }
        return repository.fetchPartnerBanks(payload).let {
            // A Loading result carries no data, so it becomes a generic AppException.
            when (it) {
                is Result.Success -> it.data
                is Result.Error -> throw (it.exception)
                is Result.Loading -> throw AppException("Something went wrong")
            }
        }
    }
}
