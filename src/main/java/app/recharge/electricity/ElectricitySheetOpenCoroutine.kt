/*
 * Builds a suspend block that opens the bottom sheet, then clears the success flag on the current
 * drop-down model.
 */
package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.model.cms.UiDropDownHandler
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

/**
 * The steps run in order: the flag changes only after animateTo returns, so a cancelled animation
 * leaves it set.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun ElectricitySheetOpenCoroutine(
    sheetState: SwipeableState<SheetState>,
    uiModelState: State<UiModel<UiDropDownHandler>>,
): suspend CoroutineScope.() -> Unit = {
    sheetState.animateTo(SheetState.Open)
    uiModelState.value.isSuccessEnabled = false
}
