/*
 * Function value that takes a target SheetState and launches ShowSheetEffect in the given scope,
 * so callers don't need to suspend.
 */
package app.tortenix.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows or hides the bottom sheet based on [SheetState]. */
@OptIn(ExperimentalMaterialApi::class)
internal class SheetStateChangeHandler(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>,
) : (SheetState) -> Unit {
    override fun invoke(state: SheetState) {
        // Each call starts a separate coroutine.
        scope.launch { ShowSheetEffect(sheetState, state) }
    }
}
