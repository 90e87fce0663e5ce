/*
 * Closes a swipeable sheet when invoked, as a no-argument callback.
 */
package app.pin

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class CloseSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>,
) : Function0<Unit> {
    override fun invoke() {
        // animateTo suspends, so it runs in a launched coroutine and invoke returns before the
        // animation ends.
        scope.launch {
            sheetState.animateTo(SheetState.Closed)
        }
    }
}
