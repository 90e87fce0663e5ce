/*
 * Fills in missing step values from the dynamic inputs, marks registration as loading, then starts
 * the post-register step in the view model scope.
 */
package app.dmt.banklimit

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.dmt.banklimit.DMTBankLimitViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

suspend fun SubmitDynamicDataAction(
    dynamicFields: List<DynamicInput>,
    viewModel: DMTBankLimitViewModel,
    stepData: MutableMap<String, Any>,
) {
    // Fields not already present in the step data take their current input value
    for (field in dynamicFields) {
        // Existing entries win, so values set earlier in the flow are kept.
        if (!stepData.containsKey(field.postKey)) {
            stepData[field.postKey] = field.state.getText()
        }
    }
    viewModel.registerState.value = UiModel<Any?>(isLoading = true)
    // This is launched rather than awaited, so the function returns before registration finishes.
    viewModel.viewModelScope.launch {
        OnKycPostRegisterLambda(viewModel, stepData)()
    }
}
