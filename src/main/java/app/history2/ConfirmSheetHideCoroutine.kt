/*
 * Suspend block started by LaunchConfirmSheetHideAction; like ClosedSheetCoroutine, it drives the
 * sheet to SheetState.Closed and ignores its scope argument.
 */
package app.history2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class ConfirmSheetHideCoroutine(sheetState: SwipeableState<SheetState>) :
    suspend (CoroutineScope) -> Unit {

    val sheetState = sheetState

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs inside the launched coroutine, so the action that launched it has already returned
        // when the animation ends.
        sheetState.animateTo(SheetState.Closed)
    }
}
