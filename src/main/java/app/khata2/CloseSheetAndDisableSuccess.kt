/*
 * Closes the sheet, then turns off the success flag of a UiModel.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.khata2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel

suspend fun CloseSheetAndDisableSuccess(
    sheetState: SwipeableState<SheetState>,
    uiModel: UiModel<Any>
) {
    sheetState.animateTo(SheetState.Closed)
    // Runs only after animateTo returns, so a cancelled animation leaves the flag unchanged.
    uiModel.isSuccessEnabled = false
}
