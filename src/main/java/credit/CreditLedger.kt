/*
 * Declares two suspend reads, a points balance and a points ledger history, each driven by a
 * Payload and declaring AppException for failure.
 */
package credit

import com.renreren.model.BalanceResponse
import com.renreren.model.CreditLedgerHistory
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface CreditLedger {
    @Throws(AppException::class)
    suspend fun balancePoints(payload: Payload): Result<BalanceResponse>
    @Throws(AppException::class)
    suspend fun creditLedgerHistory(payload: Payload): Result<CreditLedgerHistory>

}
