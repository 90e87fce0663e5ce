/*
 * Animates the bottom sheet to Closed and only then resets the view model's dropdown click type to
 * INITIAL, because animateTo suspends until the animation finishes; it must run inside a
 * coroutine.
 */
package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.ui.recharge.electricity.DropClickType
import com.renreren.mahaepay_aeps.ui.recharge.electricity.ElectricityRechargeViewModel
import com.renreren.mahaepay_aeps.widget.SheetState

@OptIn(ExperimentalMaterialApi::class)
class CloseSheetCoroutine(
    private val sheetState: SwipeableState<SheetState>,
    private val viewModel: ElectricityRechargeViewModel
) {

    suspend operator fun invoke() {
        sheetState.animateTo(SheetState.Closed)
        viewModel.dropClickTypeState.value = DropClickType.INITIAL
    }
}
