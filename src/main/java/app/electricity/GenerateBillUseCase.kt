/*
 * Fetches an electricity bill for a provider and its filled-in form by sending a getBill query
 * through RechargeRepository. It returns the ElectricityBill from a successful Result. The
 * response asks for billDetails entries shaped like the provider form fields.
 */
package app.electricity

import app.recharge.data.RechargeRepository
import app.usecase.CoroutineUseCase
import com.renreren.model.CommonTriplePayload
import com.renreren.model.recharge.ElectricityBill
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

class GenerateBillUseCase(
    private val repository: RechargeRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<CommonTriplePayload<String, String, String>, ElectricityBill>(dispatcherProvider) {

    override suspend fun execute(param: CommonTriplePayload<String, String, String>): ElectricityBill {
        // The triple's first value goes to provider_id, unquoted and unescaped. The second goes to
        // form_data and the third to order_id; both are escaped and quoted.
        val result = repository.fetchElectricityBill(
            Payload(
                query = "(ma_user_id:${param.mid},userid:${param.userId}, " + "provider_id:${param.first},order_id: \"${escapeGraphQlString(param.third)}\", " + "form_data:\"${escapeGraphQlString(param.second)}\")",
                response = "{status, message, respcode," + " billDetails{label, value, type," + "isEditable, isVisible, validation{min, max, regex}," + " postKey, isRequired, subLabel}}",
                function = "getBill",
                mutation = false
            )
        )
        // Error rethrows the repository's exception, and Loading becomes an AppException.
        return when (result) {
            is Result.Success -> result.data
            is Result.Error -> throw result.exception
            is Result.Loading -> throw AppException("Something went wrong")
        }
    }

    /**
     * Uses the same escaping order as ElectricityPaymentUseCase: backslashes first, then quotes,
     * newlines and carriage returns.
     */
    private fun escapeGraphQlString(value: String): String =
        value.replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

}
