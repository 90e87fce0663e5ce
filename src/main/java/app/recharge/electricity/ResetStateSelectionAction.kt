package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.ui.recharge.electricity.DropClickType
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.mahaepay_aeps.util.ClickType
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action that starts the state selection.
 *
 * Sets the drop-down type to STATE and the click type to INITIAL, clears both lists and opens the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class ResetStateSelectionAction(private val stateProviderViewModel: ElectricityRechargeViewModel, private val scope: CoroutineScope, private val sheetState: SwipeableState<SheetState>) : () -> Unit {

    /** Starts the state selection flow */
    override operator fun invoke() {
        // Both types are updated synchronously, before the open animation is launched.
        stateProviderViewModel.dropClickTypeState.value = DropClickType.STATE
        stateProviderViewModel.clickType.value = ClickType.INITIAL
        // Both lists are emptied so that earlier provider and state entries are gone before the
        // sheet opens.
        stateProviderViewModel.providerListState.value = emptyList<Nothing>()
        stateProviderViewModel.stateListState.value = emptyList<Nothing>()
        val openSheet = OpenSheetOnSelectCoroutine(sheetState)
        // Launched so the click returns at once; the animation runs in scope and is cancelled
        // together with it.
        scope.launch {
            openSheet()
        }
    }
}
