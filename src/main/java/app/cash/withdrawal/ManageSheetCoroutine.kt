/*
 * Suspend block that moves the bottom sheet. It always expands the sheet when expandSheet is true;
 * otherwise it toggles the sheet, collapsing it if expanded and expanding it if not.
 */
package app.cash.withdrawal

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
class ManageSheetCoroutine(
    private val expandSheet: Boolean,
    private val sheetState: BottomSheetScaffoldState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            expandSheet -> sheetState.bottomSheetState.expand()
            // Reached only when expandSheet is false, so, for example, a collapsed sheet with
            // expandSheet false is still expanded.
            sheetState.bottomSheetState.isExpanded -> sheetState.bottomSheetState.collapse()
            else -> sheetState.bottomSheetState.expand()
        }
    }
}
