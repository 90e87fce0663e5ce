/*
 * Adapts a target-state callback into a launched animation. Each call starts a new coroutine in
 * the given scope that moves the sheet to that state.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.khata2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetStateChangeHandler(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) : Function1<SheetState, Unit> {
    /**
     * Returns at once, and the animation finishes later.
     */
    override fun invoke(targetState: SheetState): Unit {
        scope.launch {
            SetSheetStateCoroutine(sheetState, targetState)
        }
    }
}
