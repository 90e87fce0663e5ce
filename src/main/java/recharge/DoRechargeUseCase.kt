/*
 * Sends a recharge request built from DoRechargePayload and returns the resulting
 * PointBankPayment. execute formats the payload into an argument string and a fixed field
 * selection, wraps them in a Payload named "doRecharge", and calls repository.payPointBank. It
 * then unwraps the returned Result, which either gives back data or throws an exception.
 */
package recharge

import kotlinx.coroutines.CoroutineDispatcher

import app.usecase.CoroutineUseCase

import app.recharge.data.RechargeRepository

import com.renreren.model.recharge.PointBankPayment
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class DoRechargeUseCase(
    private val repository: RechargeRepository,
    dispatcherProvider: CoroutineDispatcher
) : CoroutineUseCase<DoRechargePayload, PointBankPayment>(dispatcherProvider) {


    private fun escapeGraphQl(value: String?): String {
        val text = value.toString()
        val sb = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '"' -> sb.append("\\\"")
                '\\' -> sb.append("\\\\")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
            }
        }
        return sb.toString()
    }

    override suspend fun execute(payload: DoRechargePayload): PointBankPayment {
        // Int fields are inserted bare, while every String field is wrapped in quotes after
        // escaping, so quotes or line breaks in user input cannot end the literal early.
        val param =
            "(ma_user_id: ${payload.mid}, userid: ${payload.userId}," +
                    "amount: \"${escapeGraphQl(payload.amount)}\", pin: \"${escapeGraphQl(payload.pin)}\"," +
                    "mobile: \"${escapeGraphQl(payload.mobile)}\", PAYMENTAMOUNT_VALIDATION: \"${escapeGraphQl(payload.amountValidation)}\"," +
                    "plan_name: \"${escapeGraphQl(payload.planName)}\", plan_description: \"${escapeGraphQl(payload.planDescription)}\"," +
                    "circle_name: \"${escapeGraphQl(payload.circleName)}\"," +
                    "BILLER_MASTER_ID: ${payload.billerMasterId}, BILLER_NAME: \"${escapeGraphQl(payload.billerName)}\"," +
                    "aggregator_order_id: \"${escapeGraphQl(payload.aggregatorOrderId)}\",type:\"${escapeGraphQl(payload.type)}\")"
        val field =
            "{status, message, respcode, customer_name, customer_mobile, amount, aggregator_order_id, merchant_name, " +
                    "merchant_mobile, transaction_time, transaction_status, provider_name, utility_name, transaction_charges," +
                    "transaction_amount, bill_response, transaction_id,plan_name,plan_description,ma_transaction_master_id}"

        val request = Payload(param, field, "doRecharge", true)


        // A Success is cast straight to PointBankPayment and throws ClassCastException if the data
        // has another type. An Error rethrows its exception, and a Loading result is treated as a
        // failure.
        return when (val result = repository.payPointBank(request)) {
            is Result.Success<*> -> {
                result.data as PointBankPayment
            }
            is Result.Error -> {
                throw result.exception
            }
            is Result.Loading -> {
                throw AppException("Something went wrong")
            }
        }

    }
}
