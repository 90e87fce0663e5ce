/*
 * Declares the cash-in data contract: two suspending calls that take a Payload and return a Result
 * of the bank account list or the cash-in list.
 */
package app.cashin2

import com.renreren.model.GetAccountMasterList
import com.renreren.model.GetCashInListRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface CashInRepository {
    @Throws(AppException::class)
    suspend fun getCashInBankList(payload: Payload): Result<GetAccountMasterList>

    @Throws(AppException::class)
    suspend fun getCashInList(payload: Payload): Result<GetCashInListRes>
}
