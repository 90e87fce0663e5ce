/*
 * Pays an electricity bill by building a doElectricityPayment mutation from an
 * ElectricityBillPaymentPayload and sending it through RechargeRepository. Free-text fields are
 * escaped before they go inside quoted literals in the query string. The repository's Result is
 * then unwrapped into an ElectricityPayment or thrown as an exception.
 */
package app.electricity

import app.recharge.data.RechargeRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.recharge.ElectricityPayment
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class ElectricityPaymentUseCase(
    private val repository: RechargeRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<ElectricityBillPaymentPayload, ElectricityPayment>(dispatcherProvider) {

    override suspend fun execute(param: ElectricityBillPaymentPayload): ElectricityPayment {
        // providerId is inserted without quotes or escaping. pin, stateName, providerName,
        // aggregatorOrderId and formData are escaped and quoted. The response string lists the
        // fields asked for in return.
        val result = repository.payElectricityBill(
            Payload(
                query = "(ma_user_id:${param.maUserId}," + "userid:${param.userId}," +
                        "pin:\"${param.pin?.let { escapeGraphQlString(it) }}\",state_name:\"${escapeGraphQlString(param.stateName)}\",," +
                        "provider_name:\"${escapeGraphQlString(param.providerName)}\" aggregator_order_id:\"${escapeGraphQlString(param.aggregatorOrderId)}\", " +
                        "provider_id: ${param.providerId}, form_data: \"${escapeGraphQlString(param.formData)}\" )",
                response = "{status, message, respcode, mobile_number," + " customer_name, amount, aggregator_order_id," +
                        "merchant_name, merchant_mobile," +
                        " transaction_time, transaction_status, provider_name, utility_name, transaction_charges," +
                        " transaction_amount, bill_response, transaction_id}",
                function = "doElectricityPayment",
                mutation = true
            )
        )
        // Error rethrows the repository's exception. Loading is not a final value, so it is turned
        // into an AppException.
        return when (result) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Backslashes must be doubled first, so the backslashes added for quotes are not doubled
     * again. For example, a"b becomes a\"b; doubling backslashes last would instead give a\\"b,
     * which ends the literal early.
     */
    private fun escapeGraphQlString(value: String): String =
        value.replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

}
