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
class ResetStateSelectionAction(private val stateProviderViewModel: ElectricityRechargeViewModel, private val scope: CoroutineScope, private val bottomSheetResult: SwipeableState<SheetState>) : () -> Unit {

    /** Starts the state selection flow */
    override operator fun invoke() {
        val saveLoginPref = stateProviderViewModel.dropClickTypeState
        val dropClickType = DropClickType.STATE
        // Both types are updated synchronously, before the open animation is launched.
        saveLoginPref.value = dropClickType
        val g = stateProviderViewModel.clickType
        val clickType = ClickType.INITIAL
        g.value = clickType
        val uaListState = stateProviderViewModel.providerListState
        val emptyList = emptyList<Nothing>()
        // Both lists are emptied so that earlier provider and state entries are gone before the
        // sheet opens.
        uaListState.value = emptyList
        val uaSelectedState = stateProviderViewModel.stateListState
        val stateInputsList = emptyList<Nothing>()
        uaSelectedState.value = stateInputsList
        val coroutineScope = scope
        val sheetState = bottomSheetResult
        val openSheet = OpenSheetOnSelectCoroutine(sheetState)
        // Launched so the click returns at once; the animation runs in scope and is cancelled
        // together with it.
        coroutineScope.launch {
            openSheet()
        }
    }
}
