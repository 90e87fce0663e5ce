/*
 * Renders the insurance recharge provider screen by passing the provider load state to
 * ProviderContent along with two callback objects. One callback starts loading providers, and the
 * other fills the form from a chosen provider and closes the sheet.
 */
package app.insurance.recharge

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.recharge.insurance.InsuranceRechargeViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.recharge.Provider
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InsuranceRechargeContent(
    state: UiModel<List<Provider>>,
    viewModel: InsuranceRechargeViewModel,
    providerSelector: FormField,
    coroutineScope: CoroutineScope,
    sheetControl: SwipeableState<SheetState>,
    sheetState: MutableState<Boolean>
) {
    // Both callbacks are created again on every recomposition, because nothing here remembers
    // them.
    ProviderContent(
        state,
        LoadProvidersAction(viewModel),
        ProviderSelectedHandler(providerSelector, viewModel, coroutineScope, sheetControl, sheetState)
    )
}
