/*
 * Fetches the user's cash-in bank accounts through the repository and turns its Result into a
 * plain list. The list comes back on success; on failure an exception is thrown.
 */
package cashin

import app.usecase.CoroutineUseCase
import com.renreren.model.Account
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import app.cashin2.CashInRepository
import kotlinx.coroutines.CoroutineDispatcher

class CashInBankListUseCase(private val repository: CashInRepository, dispatcherProvider: CoroutineDispatcher) :
    CoroutineUseCase<Pair<Int, Int>, List<Account>>(dispatcherProvider) {
    override suspend fun execute(params: Pair<Int, Int>): List<Account> {
        // The pair's second value fills ma_user_id and its first fills userid. For example,
        // Pair(12, 34) becomes "(ma_user_id:34,userid: 12)".
        val payload = Payload("(ma_user_id:${params.second},userid: ${params.first})", "{status,message,respcode,account_list{ma_renreren_account_master_id,bank_name,account_number,account_type,account_name,ifsc_code,va_account_flag,payment_modes{key,value}}}", "getAccountMasterList", false)
        val result = repository.getCashInBankList(payload)
        return when (result) {
            is com.renreren.shared.result.Result.Success -> {
                // A missing account list becomes an empty list, and null entries are dropped.
                // Callers therefore never get null.
                result.data.accountList?.filterNotNull() ?: emptyList()
            }

            is com.renreren.shared.result.Result.Error -> {
                // Repository errors are rethrown as they are. A Loading result has no data, so it
                // is also treated as a failure.
                throw result.exception
            }

            is com.renreren.shared.result.Result.Loading -> throw AppException("Something went wrong")

        }
    }

}
