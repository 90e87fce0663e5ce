/*
 * Declares the suspend calls for transaction operations. Each call takes a prepared Payload and
 * returns a typed Result. The calls cover sending money, the reverse credit OTP steps, transaction
 * history, retailer transactions and transaction types.
 */
package app.transaction2

import com.renreren.model.RetailerTransactions
import com.renreren.model.ReverseCreditVerifyOtp
import com.renreren.model.SendMoneyResponse
import com.renreren.model.SendReverseCreditOtp
import com.renreren.model.TransactionHistory
import com.renreren.model.TransactionTypes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface TransactionApi {
    @Throws(AppException::class)
    suspend fun sendMoney(payload: Payload): Result<SendMoneyResponse.SendMoney>
    @Throws(AppException::class)
    suspend fun sendReverseCreditOtp(payload: Payload): Result<SendReverseCreditOtp>
    @Throws(AppException::class)
    suspend fun getTransactionHistory(payload: Payload): Result<TransactionHistory>
    /**
     * The interface itself enforces no order among the send, verify and resend OTP calls.
     */
    @Throws(AppException::class)
    suspend fun verifyReverseCreditOtp(payload: Payload): Result<ReverseCreditVerifyOtp>
    @Throws(AppException::class)
    suspend fun resendReverseCreditOtp(payload: Payload): Result<SendReverseCreditOtp>
    @Throws(AppException::class)
    suspend fun getRetailerTransactions(payload: Payload): Result<RetailerTransactions>
    @Throws(AppException::class)
    suspend fun getTransactionTypes(payload: Payload): Result<TransactionTypes>
}
