/*
 * Handles a chosen state by recording it in both view models, showing its name, clearing any
 * earlier provider choice, starting provider loading and closing the sheet. The two launches run
 * in different scopes and are not awaited, so the handler returns before either one finishes.
 */
package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.lifecycle.viewModelScope
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.mahaepay_aeps.ui.recharge.electricity.StateProviderViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.recharge.StateInfo
import com.renreren.model.recharge.UiHelperProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class StateSelectedHandler(
    private val viewModel: ElectricityRechargeViewModel,
    private val stateField: FormField,
    private val providerField: FormField,
    private val stateProviderViewModel: StateProviderViewModel,
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>,
) : (StateInfo) -> Unit {
    override fun invoke(info: StateInfo) {
        viewModel.stateInfo = StateInfo(info.stateId, info.stateName)
        stateField.setText(info.stateName)
        // A provider picked for the previous state no longer applies, so both the field text and
        // the view model's provider are reset.
        providerField.setText("")
        viewModel.uiHelperProvider = UiHelperProvider(0, "", "")
        stateProviderViewModel.stateInfo = StateInfo(info.stateId, info.stateName)
        stateProviderViewModel.viewModelScope.launch { app.recharge.electricity.LoadProvidersCoroutine(stateProviderViewModel)() }
        // Runs on the main dispatcher in the caller's scope, at the same time as provider loading.
        scope.launch(Dispatchers.Main) { ElectricityRechargeSheetCloseSuspend(sheetState, viewModel) }
    }
}
