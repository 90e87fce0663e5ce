/*
 * Suspend block that animates the sheet to whichever SheetState it was built with;
 * SheetStateChangeHandler creates one for each requested change.
 */
package app.history2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class SetSheetStateCoroutine(
    sheetState: SwipeableState<SheetState>,
    newSheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    val sheetState = sheetState
    val newSheetState = newSheetState

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the sheet reaches newSheetState; the scope argument is not used.
        sheetState.animateTo(newSheetState)
    }
}
