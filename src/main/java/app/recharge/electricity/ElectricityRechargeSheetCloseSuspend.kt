/*
 * Closes the bottom sheet with an animation and only afterwards resets the drop click type to
 * INITIAL. animateTo suspends until the sheet settles, so a cancelled animation skips the reset.
 */
package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.ui.recharge.electricity.DropClickType
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.mahaepay_aeps.widget.SheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ElectricityRechargeSheetCloseSuspend(
    sheetState: SwipeableState<SheetState>,
    viewModel: ElectricityRechargeViewModel,
) {
    sheetState.animateTo(SheetState.Closed)
    viewModel.dropClickTypeState.value = DropClickType.INITIAL
}
