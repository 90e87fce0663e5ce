/*
 * Clears the success flag on the current dropdown UiModel and then animates the sheet to Closed.
 * The flag is changed on the held object in place, and it is cleared even when the animation is
 * interrupted.
 */
package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.ui.model.cms.UiDropDownHandler
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel
import androidx.compose.runtime.State

@OptIn(ExperimentalMaterialApi::class)
class DismissDropDownCoroutine(
    private val sheetState: SwipeableState<SheetState>,
    private val dropDownState: State<UiModel<UiDropDownHandler>>
) {

    suspend operator fun invoke() {
        dropDownState.value.isSuccessEnabled = false
        sheetState.animateTo(SheetState.Closed)
    }
}
