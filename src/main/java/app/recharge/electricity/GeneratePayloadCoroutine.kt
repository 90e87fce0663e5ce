/*
 * Builds an ElectricityBillPaymentPayload from the form inputs, the stored user identifiers, and
 * the view model's order, circle and provider. It then offers the payload to the view model's
 * dropClickChannel, wrapped in a UiModel marked as successful. No request is made here, and the
 * payload is only passed on.
 */
package app.recharge.electricity

import android.util.Base64
import app.electricity.ElectricityBillPaymentPayload
import app.interceptor.StringUtils
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.model.cms.InputTypes
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import org.json.JSONObject

class GeneratePayloadCoroutine(
    private val inputs: List<DynamicInput>,
    private val viewModel: ElectricityRechargeViewModel,
    private val inputMap: MutableMap<String, Any>,
    private val transactionRef: String
) {

    suspend operator fun invoke() {
        // Entries already in inputMap take precedence. A dropdown with zero or several options
        // matching its text is left out.
        inputs.forEach { item ->
            if (!inputMap.contains(item.postKey)) {
                if (item.inputType == InputTypes.DROP_DOWN) {
                    // Dropdowns post the key of the option whose value is selected
                    item.dropDown?.singleOrNull { it.value == item.state.text }?.key?.let { inputMap[item.postKey] = it }
                } else {
                    inputMap[item.postKey] = item.state.text
                }
            }
        }
        val userId = viewModel.preferenceStorage.userId.first()
        val mid = viewModel.preferenceStorage.mid.first()
        val orderId = viewModel.orderId
        val circle = viewModel.circle.stateName
        val providerId = viewModel.provider.providerId.toString()
        val providerName = viewModel.provider.providerName
        // Encoded the same way as in bill generation: the JSON of inputMap in Base64, with
        // trimming and removal of all newlines.
        val stringEncode = Base64.encodeToString(JSONObject(inputMap).toString().toByteArray(), Base64.DEFAULT)
        val encode = stringEncode.trim().replace("\n", "")

        // The payload leaves pin null, and it carries the transactionRef given to the constructor
        // next to the freshly encoded inputs.
        val payload = ElectricityBillPaymentPayload(
            maUserId = mid,
            userId = userId,
            pin = null,
            orderId,
            circle,
            providerId,
            providerName,
            encode,
            transactionRef
        )
        // The UiModel is built without a status, and successEnabled is set afterwards.
        val output = UiModel<Any>(isLoading = false, data = payload)
        output.successEnabled = true
        StringUtils.offerSafely(viewModel.dropClickChannel, output)

    }
}
