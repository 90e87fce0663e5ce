/*
 * Copies the form inputs into the shared inputMap, encodes the map and asks the view model's
 * generate-bill use case for a bill. The outcome is then published to view model state. On
 * success, the bill detail fields replace stateListState, the provider fields are made
 * non-editable, and the step moves to payment. On error, the step goes back to bill generation.
 */
package app.recharge.electricity

import android.util.Base64
import app.ui.RegexField
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.mahaepay_aeps.util.ClickType
import com.renreren.model.CommonTriplePayload
import com.renreren.model.cms.InputTypes
import com.renreren.model.recharge.ElectricityBill
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import mapper.ErrorStatusMapper

class GenerateBillCoroutine(
    private val inputs: List<DynamicInput>,
    private val viewModel: ElectricityRechargeViewModel,
    private val inputMap: MutableMap<String, Any>
) {
    suspend operator fun invoke() {
        // Earlier entries win: only postKeys missing from inputMap are added. For a dropdown,
        // singleOrNull gives null when no option or more than one option matches the text, so that
        // key stays absent.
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
        val payloadSender = viewModel.generateBillUseCase
        val userId = viewModel.preferenceStorage.userId.first()
        val mid = viewModel.preferenceStorage.mid.first()
        val providerId = viewModel.provider.providerId.toString()
        // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so trimming and
        // removing every newline gives one continuous string.
        val stringEncode = Base64.encodeToString(JSONObject(inputMap).toString().toByteArray(), Base64.DEFAULT)
        val transactionRef = stringEncode.trim().replace("\n", "")
        val orderId = viewModel.orderId

        val payload = CommonTriplePayload(
            userId,
            mid,
            providerId,
            transactionRef,
            orderId
        )
        // Suspends until the use case returns; a Result that is neither Success nor Error leaves
        // every state unchanged.
        val result = payloadSender.invoke(payload)

        when (result) {
            is Result.Success<*> -> {
                val model = UiModel<Any>(Status.SUCCESS, false, data = result.data)
                model.successEnabled = true

                viewModel.uiState.value = model

                // The success data must be an ElectricityBill. Any other type throws here, after
                // uiState has already been set.
                val data=result.data as ElectricityBill
                val list = mutableListOf<DynamicInput>()
                data.billDetails.forEach {
                    val edittextState =
                        RegexField(it.validation?.max ?: 0, it.validation?.min ?: 0, it.validation?.regex).apply {
                            setText(it.value ?: "")
                        }

                    val data = DynamicInput(
                        edittextState,
                        it.label,
                        it.postKey,
                        "0",
                        it.isEditable,
                        it.type
                    )
                    list.add(data)
                }
                // Provider fields are locked by setting editable to false on each one and writing
                // the same list back.
                viewModel.clickType.value = ClickType.PROCEED_PAY
                val providerList = viewModel.providerListState.value
                providerList.forEach {
                    it.editable = false
                }
                viewModel.providerListState.value = providerList
                // The bill details go to stateListState, separate from the provider fields held in
                // providerListState.
                viewModel.stateListState.value = list


            }
            is Result.Error -> {
                // The status comes from ErrorStatusMapper and the text from the exception message.
                // Setting clickType back to BILL_GENERATE returns the button to the bill step.
                val model = UiModel<Any>(ErrorStatusMapper.toStatus(result), false, message = result.exception.message)
                viewModel.clickType.value = ClickType.BILL_GENERATE
                model.errorEnabled = true
                viewModel.uiState.value = model
            }
            else -> {}
        }

    }
}
