/*
 * Runs the electricity recharge button action chosen by the click type's ordinal: one step gathers
 * the dynamic inputs, stores a generated transaction id as providerCode, shows loading and
 * launches bill generation; the other adds the extra inputs and launches payload generation with
 * the amount. Both coroutines run in viewModelScope, so they are cancelled with the view model,
 * and each gets a fresh empty map to fill.
 */
package app.recharge.electricity

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.interceptor.CryptoUtils
import app.interceptor.StringUtils
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

/**
 * Handles the action for the current click type
 */
internal class RechargeClickHandler(
    private val viewModel: ElectricityRechargeViewModel,
    private val dynamicInputs: State<List<DynamicInput>>,
    private val extraInputs: State<List<DynamicInput>>,
) : () -> Unit {
    override fun invoke() {
        // Branches on the ordinal of the current ClickType
        when (viewModel.clickType.value?.ordinal) {
            // The providerCode stored here is what ordinal 2 later requires.
            1 -> {
                val inputList = RechargeBottomSheet.listValueOf(dynamicInputs)
                viewModel.providerCode = CryptoUtils.generateTransactionId(4)
                viewModel.uiState.value = UiModel(isLoading = true)

                val inputMap = mutableMapOf<String, Any>()
                viewModel.viewModelScope.launch { GenerateBillCoroutine(inputList, viewModel, inputMap)() }
            }

            2 -> {
                val inputList = RechargeBottomSheet.listValueOf(dynamicInputs).toMutableList()
                inputList.addAll(extraInputs.value)

                val checkoutId = viewModel.providerCode
                // Without that stored id no payload is built; an error model is sent on
                // dropClickChannel instead.
                if (checkoutId != null) {
                    val inputMap = mutableMapOf<String, Any>()
                    // singleOrNull gives null when no input or several inputs use the key
                    // "amount", so "0" is used then, as it is when state is null.
                    val amount = inputList.singleOrNull { it.postKey == "amount" }?.state?.text ?: "0"
                    viewModel.viewModelScope.launch { GeneratePayloadCoroutine(inputList, viewModel, inputMap, amount)() }
                } else {
                    StringUtils.offerSafely(
                        viewModel.dropClickChannel,
                        UiModel<Any>(Status.ERROR, false, error = "Something went wrong").apply { errorEnabled = true }
                    )
                }
            }

            else -> {}
        }
    }
}
