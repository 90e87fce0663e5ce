/*
 * Fetches the form fields for an insurance policy lookup. It builds a GraphQL-style argument
 * string from a CommonTriplePayload and calls RechargeRepository.fetchLicDetails with the
 * operation fetchInsuranceDetails. A Success returns the insuranceDetails list, an Error rethrows
 * its exception, and Loading becomes an AppException. Its escaping helper behaves exactly like the
 * one in LicBillPayUseCase.
 */
package app.insurance.usecase

import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider
import app.recharge.data.RechargeRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonTriplePayload
import com.renreren.model.recharge.Field
import com.renreren.model.recharge.LicDetails
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

class LicDetailsUseCase constructor(
    private val repository: RechargeRepository,
    dispatcherProvider: DispatcherProvider) :
    CoroutineUseCase<CommonTriplePayload<String, String, String>, List<Field>>(dispatcherProvider) {

    /**
     * The triple's slots are positional: first is the provider id, second the form data and third
     * the order id, so callers must fill them in that order.
     */
    override suspend fun execute(payload: CommonTriplePayload<String, String, String>): List<Field> {
        val ma_user_id = payload.mid
        val userid = payload.userId
        val provider_id = payload.first
        val form_data = payload.second
        val order_id = payload.third

        // mid, userId and provider_id are inserted unquoted and must be valid literals. form_data
        // and order_id are escaped and quoted, so form data a"b becomes form_data: "a\"b".
        val params =
            "(ma_user_id:$ma_user_id" +
                ",userid:$userid" +
                ",provider_id:$provider_id" +
                "," +
                "form_data: \"${escapeGraphQlString(form_data)}\"" +
                ",order_id: \"${escapeGraphQlString(order_id)}\"" +
                ")"

        // Each returned field carries a label, value and type, validation max, min and regex,
        // editable, visible and required flags, a postKey and a subLabel.
        val result: Result<LicDetails> = repository.fetchLicDetails(
            Payload(
                params,
                "{status,message,respcode,insuranceDetails " +
                    "{label,value,type" +
                    ",validation{max,min,regex}," +
                    "isEditable,isVisible,postKey,isRequired,subLabel}}",
                    "fetchInsuranceDetails",
                false
            )
        )

        return when (result) {
            is Result.Success -> {
                result.data.insuranceDetails
            }

            is Result.Error -> {
                throw result.exception
            }

            is Result.Loading -> throw AppException("Something went wrong")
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
