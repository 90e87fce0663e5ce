/*
 * Handles a provider pick. It shows the provider's name in a form field, records the provider in
 * both view models, and turns the provider's field definitions into a fresh input list. It then
 * sets the step to bill generation and closes the sheet. Closing is launched on the main
 * dispatcher, so it is dispatched instead of running inside invoke, and the state updates come
 * first.
 */
package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import app.cms.details.toDropDownList as mapDropDown
import app.ui.FormField
import app.ui.RegexField
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.mahaepay_aeps.ui.recharge.electricity.StateProviderViewModel
import com.renreren.mahaepay_aeps.util.ClickType
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.cms.InputTypes
import com.renreren.model.recharge.Provider
import com.renreren.model.recharge.UiHelperProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ProviderSelectedHandler(
    private val providerNameSink: FormField,
    private val stateProviderViewModel: StateProviderViewModel,
    private val viewModel: ElectricityRechargeViewModel,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) : (Provider) -> Unit {

    override fun invoke(selectedProvider: Provider) {
        providerNameSink.setText(selectedProvider.providerName)
        // Each view model receives its own UiHelperProvider instance built from the same id, name
        // and logo.
        stateProviderViewModel.setUiHelperProvider(
            UiHelperProvider(
                selectedProvider.providerId,
                selectedProvider.providerName,
                selectedProvider.logoUrl
            )
        )
        viewModel.uiHelperProvider =
            UiHelperProvider(
                selectedProvider.providerId,
                selectedProvider.providerName,
                selectedProvider.logoUrl
            )
        val list = mutableListOf<DynamicInput>()
        selectedProvider.fields.forEach {
            // Missing validation falls back to max 0, min 0 and no regex. Unlike bill detail
            // fields, these start with no text.
            val edittextState =
                RegexField(
                    it.validation?.max ?: 0,
                    it.validation?.min ?: 0,
                    it.validation?.regex
                )
            // Dropdown options are mapped only for DROP_DOWN fields, and every other type gets
            // null.
            val data = DynamicInput(
                edittextState,
                it.label,
                it.postKey,
                "0",
                it.isEditable,
                it.type,
                if (InputTypes.DROP_DOWN == it.type) it.dropDown.mapDropDown() else null
            )
            list.add(data)

        }
        viewModel.clickType.value = ClickType.BILL_GENERATE
        // The whole list is replaced, so the fields of a previously chosen provider are dropped.
        viewModel.providerListState.value = list
        coroutineScope.launch(Dispatchers.Main) { CloseSheetCoroutine(sheetState, viewModel)() }
    }
}
