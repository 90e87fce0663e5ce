/*
 * Handles the submit button according to the view model's current clickType. BILL_GENERATE starts
 * bill generation from the form inputs, and PROCEED_PAY builds a payment payload from the form and
 * extra inputs and then opens the PIN screen.
 */
package app.insurance.recharge

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel
import com.renreren.mahaepay_aeps.util.ClickType
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

class SubmitClickHandler(
    private val viewModel: InsuranceRechargeViewModel,
    private val context: Context,
    private val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val formInputs: State<List<DynamicInput>>,
    private val extraInputs: State<List<DynamicInput>>
) : () -> Unit {

    override fun invoke() {
        val clickType = viewModel.clickType.value
        when (clickType) {
            ClickType.BILL_GENERATE -> {
                val list = formInputs.value
                // Loading is shown at once, before the coroutine runs, and the empty payload map
                // is handed to GenerateBillCoroutine.
                viewModel.insuranceUiState.value = UiModel(loading = true)
                val payload = mutableMapOf<String, Any>()

                viewModel.viewModelScope.launch {
                    GenerateBillCoroutine(list, viewModel, payload)
                }
            }

            ClickType.PROCEED_PAY -> {
                // Form inputs come first and extra inputs follow them, and because this is a copy,
                // formInputs' own list stays unchanged.
                val combinedInputs = formInputs.value.toMutableList()
                val list = extraInputs.value
                combinedInputs += list

                // allInputs starts empty and is passed to GeneratePayloadCoroutine together with
                // the amount string.
                val allInputs = mutableMapOf<String, Any?>()
                // The amount is only taken when exactly one "net_amount" field exists
                val amount = combinedInputs.singleOrNull { it.postKey == "net_amount" }?.state?.text ?: "0"

                // The PIN screen opens once the payload is built.
                viewModel.viewModelScope.launch {
                    GeneratePayloadCoroutine(combinedInputs, allInputs, viewModel, amount)

                // The intent carries the view model's insuranceRepository under DATA and the fixed
                // TYPE 12 to VerifyPINActivity, and its result comes back through
                // activityLauncher.
                val data = viewModel.insuranceRepository
                val intent = Intent(context, VerifyPINActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            "DATA" to data,
                            "TYPE" to 12
                        )
                    )
                }

                activityLauncher.launch(intent)
                }
            }

            else -> {}
        }
    }
}
