/*
 * Declares the retailer data contract: suspending calls taking a Payload and returning a Result of
 * transaction history or of retailers with balances.
 */
package app.dratevan

import com.renreren.model.RetailerTransactionHistory
import com.renreren.model.RetailersWithBalanceResponse
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface DrateVanRepository {
    @Throws(AppException::class)
    suspend fun getRetailerTransactionHistory(payload: Payload): Result<RetailerTransactionHistory>

    @Throws(AppException::class)
    suspend fun getRetailersWithBalance(payload: Payload): Result<RetailersWithBalanceResponse>
}
