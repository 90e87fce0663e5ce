/*
 * Handles a provider picked from the sheet by showing its name in the selector field, recording it
 * on the view model, turning its field descriptions into form inputs and then closing the sheet.
 * The view model's clickType and planListState are shared with the submit handler, which reads
 * clickType to decide what a click does.
 */
package app.insurance.recharge

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import app.ui.FormField
import app.ui.RegexField
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel
import com.renreren.mahaepay_aeps.util.ClickType
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.recharge.Provider
import com.renreren.model.recharge.UiHelperProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ProviderSelectedHandler(
    private val providerSelector: FormField,
    private val viewModel: InsuranceRechargeViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>,
    private val sheetVisible: MutableState<Boolean>,
) : (Provider) -> Unit {
    override fun invoke(provider: Provider) {

        providerSelector.setText(provider.providerName)

        viewModel.uiHelperProvider = UiHelperProvider(
            providerId = provider.providerId,
            providerName = provider.providerName,
            logoUrl = provider.logoUrl
        )

        // Each provider field becomes one input. When a field has no validation, max and min
        // length fall back to 0 and regex to null, while a field with validation min 10 and max 10
        // yields RegexField(10, 10, regex).
        val mapped = provider.fields.map {
            DynamicInput(
                state = RegexField(
                    maxLength = it.validation?.max ?: 0,
                    minLength = it.validation?.min ?: 0,
                    regex = it.validation?.regex
                ),
                hint = it.label,
                postKey = it.postKey,
                formId = "0",
                editable = it.isEditable,
                inputType = it.type
            )
        }

        viewModel.run {
            // Setting BILL_GENERATE makes the next submit click generate a bill from these inputs.
            clickType.value = ClickType.BILL_GENERATE
            planListState.value = mapped
        }

        coroutineScope.launch(Dispatchers.Main) {
            sheetState.animateTo(SheetState.Closed)
            // The visibility flag changes only after animateTo returns, once the sheet has settled
            // at Closed.
            sheetVisible.value = false
        }
    }
}
