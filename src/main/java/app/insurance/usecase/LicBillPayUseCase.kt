/*
 * Performs an insurance payment. It turns a LicBillPayLoad into a GraphQL-style argument string
 * and sends it through RechargeRepository.payInsurance with a fixed field selection. It then
 * unwraps the Result into an InsurancePayment or a thrown exception. String values are escaped
 * before being quoted, so embedded quotes or control characters stay inside their literal, while
 * the numeric ids and provider_id are inserted unquoted.
 */
package app.insurance.usecase

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.recharge.data.RechargeRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.recharge.InsurancePayment

class LicBillPayUseCase constructor(
    private val repository: RechargeRepository,
    dispatcherProvider: DispatcherProvider) :
    CoroutineUseCase<LicBillPayLoad, InsurancePayment>(dispatcherProvider) {

    @Suppress("LocalVariableName")
    override suspend fun execute(payload: LicBillPayLoad): InsurancePayment {
        val ma_user_id = payload.maUserId
        val userid = payload.userid
        val pin = payload.pin
        val aggregator_order_id = payload.aggregatorOrderId
        val provider_id = payload.providerId
        val form_data = payload.formData

        // provider_id is spliced in with no quotes or escaping, so it must already be valid
        // literal text; for example, providerId "12" yields ",provider_id: 12".
        val params =
            "(ma_user_id:$ma_user_id" +
                ",userid:$userid" +
                ", pin:\"${escapeGraphQlString(pin)}\"" +
                "," +
                "aggregator_order_id: \"${escapeGraphQlString(aggregator_order_id)}\"" +
                ",provider_id: $provider_id" +
                ", form_data: \"${escapeGraphQlString(form_data)}\"" +
                " )"

        // Passes the argument string, the requested response fields, the operation name
        // doInsurancePayment and a flag set to true, unlike the false used by the details and
        // provider lookups.
        val result: com.renreren.shared.result.Result<InsurancePayment> = repository.payInsurance(
            com.renreren.shared.result.Payload(
                params,
                "{status,message,respcode, customer_name, customer_mobile, amount, aggregator_order_id, merchant_name, merchant_mobile, transaction_time, transaction_status, provider_name, utility_name, transaction_charges, transaction_amount, bill_response, transaction_id}",
                "doInsurancePayment",
                true
            )
        )

        // Only Success yields a value. Error rethrows the repository's own exception and Loading
        // becomes a generic AppException, so callers always see failure as a thrown exception.
        return when (result) {
            is com.renreren.shared.result.Result.Success -> {
                result.data
            }

            is com.renreren.shared.result.Result.Error -> {
                throw result.exception
            }

            is com.renreren.shared.result.Result.Loading -> throw com.renreren.shared.result.AppException("Something went wrong")
        }
    }

    private fun escapeGraphQlString(value: String?): String {
        val text = value.toString()
        val builder = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '"' -> builder.append("\\\"")
                '\\' -> builder.append("\\\\")
                '\n' -> builder.append("\\n")
                '\r' -> builder.append("\\r")
                '\t' -> builder.append("\\t")
                else -> if (c < ' ') builder.append(String.format("\\u%04x", c.code)) else builder.append(c)
            }
        }
        return builder.toString()
    }

}
