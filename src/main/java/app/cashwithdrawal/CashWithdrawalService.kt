/*
 * Declares the suspend operations behind a cash-withdrawal flow: reading payment modes, customer
 * charges, account details, balance and history, requesting an OTP, and submitting or cancelling a
 * withdrawal. Every call takes the same generic Payload and returns a Result, so callers branch on
 * Success, Error or Loading.
 */
package app.cashwithdrawal

import com.renreren.model.BalanceResponse
import com.renreren.model.CWAccountDetailsRes
import com.renreren.model.CWPaymentModesRes
import com.renreren.model.CashWithdrawalOtpRes
import com.renreren.model.CommonResponse
import com.renreren.model.CustomerCharges
import com.renreren.model.WithdrawalHistory
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface CashWithdrawalService {
    suspend fun getPaymentModes(payload: Payload): Result<CWPaymentModesRes>
    suspend fun getCustomerCharges(payload: Payload): Result<CustomerCharges>
    suspend fun getAccountDetails(payload: Payload): Result<List<CWAccountDetailsRes>>
    suspend fun submitWithdrawal(payload: Payload): Result<CommonResponse>
    suspend fun getWithdrawalHistory(payload: Payload): Result<WithdrawalHistory>
    suspend fun getBalance(payload: Payload): Result<BalanceResponse>
    suspend fun requestWithdrawalOtp(payload: Payload): Result<CashWithdrawalOtpRes>
    suspend fun cancelWithdrawal(payload: Payload): Result<CommonResponse>
}
