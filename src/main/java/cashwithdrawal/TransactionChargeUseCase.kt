/*
 * Gets the customer charges for withdrawing an amount with a payment mode: the TransChargePayload
 * fields become an argument string, the selection asks for status fields plus the customerCharges
 * list, and the Result from the service's getCustomerCharges is unwrapped into CustomerCharges or
 * rethrown.
 */
package cashwithdrawal

import app.cashwithdrawal.CashWithdrawalService
import app.usecase.CoroutineUseCase
import com.renreren.model.CustomerCharges
import com.renreren.model.TransChargePayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class TransactionChargeUseCase(
    private val repository: CashWithdrawalService,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<TransChargePayload, CustomerCharges>(dispatcher) {

    override suspend fun execute(payload: TransChargePayload): CustomerCharges {
        // Only payment_mode is quoted, and amount goes in as its string form, so ids 5 and 7 with
        // amount 100 and mode X give (ma_user_id:5, userid:7, amount:100, payment_mode:"X").
        val categoryQuery = "(ma_user_id:${payload.maUserId}, " +
                "userid:${payload.userId}, " +
                "amount:${payload.amount}, " +
                "payment_mode:\"${payload.paymentMode}\")"

        val categorySelection =
            "{status,message,respcode,customerCharges{charge_value, charge_type, min_amount, max_amount}}"

        val data = Payload(
            categoryQuery,
            categorySelection,
            "getCustomerCharges",
            false
        )

        return when (val result = repository.getCustomerCharges(data)) {
            is Result.Success -> result.data as CustomerCharges
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

}
