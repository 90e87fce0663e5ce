/*
 * Fills the bottom sheet with the selection list that matches the last drop-down tap, followed by
 * any dynamic drop-down the view model has supplied. A StateProviderViewModel feeds both the state
 * list and the provider list. Their selection handlers receive the shared form fields, the scope
 * and the sheet state. A dynamic drop-down appears once its handler data arrives and can open the
 * sheet by itself.
 */
package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cms.details.DropDownList
import app.recharge.electricity.DropDownSelectAction as DropDownSelectedHandler
import app.recharge.electricity.ProviderList as ProviderSelectionList
import app.recharge.electricity.StateInfoList as StateSelectionList
import app.recharge.electricity.StateProviderLoader as RetryStatesAction
import app.recharge.electricity.StateProviderSelectAction as RetryProvidersAction
import app.ui.FormField
import app.ui.rememberFlowWithLifecycle
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.model.cms.UiDropDownHandler
import com.renreren.mahaepay_aeps.ui.recharge.electricity.DropClickType
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.mahaepay_aeps.ui.recharge.electricity.StateProviderViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.recharge.Provider
import com.renreren.model.recharge.StateInfo
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class RechargeScreenContent(
    private val viewModel: ElectricityRechargeViewModel,
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>,
    private val dropDownState: State<UiModel<UiDropDownHandler>>,
    private val providerListState: FormField,
    private val stateListState: FormField,
    private val dynamicInputs: State<List<DynamicInput>>,
) {

    @Composable
    fun Content() {
        // Both run on every composition, and either one may draw nothing.
        ProviderList()
        DropDown()
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ProviderList() {
        // The instance comes from the current ViewModelStoreOwner, so it survives recompositions
        // and is shared with other callers in that owner.
        val providerViewModel: StateProviderViewModel = viewModel()
        when (viewModel.dropClickTypeState.value) {
            DropClickType.STATE -> {
                // Collection starts from a loading UiModel, so the list shows its loading state
                // until the first emission. The retry action is built on the same view model.
                StateSelectionList(
                    rememberFlowWithLifecycle(providerViewModel.providerUiState)
                        .collectAsState(UiModel(isLoading = true)).value as UiModel<List<StateInfo>>,
                    RetryStatesAction(providerViewModel),
                    StateSelectedHandler(
                        viewModel,
                        providerListState,
                        stateListState,
                        providerViewModel,
                        scope,
                        sheetState
                    )
                )
            }
            DropClickType.PROVIDER -> {
                // Follows the same pattern as the state branch. The selection handler receives the
                // state field but not the provider field.
                ProviderSelectionList(
                    rememberFlowWithLifecycle(providerViewModel.stateUiState)
                        .collectAsState(UiModel(isLoading = true)).value as UiModel<List<Provider>>,
                    RetryProvidersAction(providerViewModel),
                    ProviderSelectedHandler(
                        stateListState,
                        providerViewModel,
                        viewModel,
                        scope,
                        sheetState
                    )
                )
            }
            else -> {}
        }
    }

    @Composable
    private fun DropDown() {
        // Nothing is drawn until the collected UiModel carries a handler. Its items fill the list,
        // and the selection action also receives the dynamic inputs and this drop-down state.
        if (dropDownState.value.data != null) {
            dropDownState.value.data?.let { handler ->
                DropDownList(
                    handler.items,
                    DropDownSelectedHandler(scope, dynamicInputs, handler, sheetState, dropDownState)
                )
            }

            // The effect is keyed on the coroutine scope, so it runs once while this branch stays
            // composed. Later recompositions with the flag still set do not restart the open
            // animation.
            if (dropDownState.value.isSuccessEnabled) {
                LaunchedEffect(scope) {
                    sheetState.animateTo(SheetState.Open)
                }
            }
        }
    }
}
