/*
 * Loads the cash-withdrawal payment modes for a user: execute builds the argument and selection
 * strings, packs them into a Payload named cashWithdrawalPaymentModes, calls getPaymentModes on
 * the service, and returns the response or throws.
 */
package cashwithdrawal

import app.cashwithdrawal.CashWithdrawalService
import app.usecase.CoroutineUseCase
import com.renreren.model.CWPaymentModesRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import kotlin.Pair

class PaymentModeUseCase(
    private val repository: CashWithdrawalService,
    dispatcher: DispatcherProvider
) : CoroutineUseCase<Pair<Int, Int>, CWPaymentModesRes>(dispatcher) {
    override suspend fun execute(payload: Pair<Int, Int>): CWPaymentModesRes {
        // Pair.first fills ma_user_id and second fills userid, while handler and isMobile are
        // fixed, so Pair(3, 9) yields (ma_user_id:3,userid:9,handler:PAYMENTMODE,isMobile:true).
        val categoryQuery = "(ma_user_id:${payload.first}," +
                "userid:${payload.second}," +
                "handler:PAYMENTMODE," +
                "isMobile:true)"

        val categorySelection =
            "{status,message,respcode,paymentModesVal{payment_mode,payment_code, payment_type, " +
                    "charge_type, transaction_type, min_amount, max_amount, priority, " +
                    "mode_status, addedon, updatedon},showAddBankButtonflag,showBankCountflag,distributerDetails}"

        val data = Payload(
            categoryQuery,
            categorySelection,
            "cashWithdrawalPaymentModes",
            true
        )

        // The cast on Success data is unchecked, so a different response type fails with
        // ClassCastException, and Loading becomes an AppException because execute must return a
        // value.
        return when (val result = repository.getPaymentModes(data)) {
            is Result.Success -> result.data as CWPaymentModesRes
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

}
