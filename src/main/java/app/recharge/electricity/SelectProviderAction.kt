/*
 * Opens the bottom sheet for picking a provider: it marks the drop-down type as PROVIDER, launches
 * the sheet-opening coroutine in the given scope and empties the state list. The opt-in is needed
 * because SwipeableState is an experimental Material API.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.recharge.electricity

import com.renreren.mahaepay_aeps.ui.recharge.electricity.DropClickType
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState

internal class SelectProviderAction(
    private val viewModel: ElectricityRechargeViewModel,
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) : () -> Unit {

    override fun invoke() {
        viewModel.dropClickTypeState.setValue(DropClickType.PROVIDER)
        scope.launch { OpenSheetCoroutine(sheetState)() }
        // This runs right after launch returns, without waiting for the sheet to open.
        viewModel.stateListState.value = listOf()
    }
}
