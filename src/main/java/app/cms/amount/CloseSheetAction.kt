/*
 * Zero-argument callback that, in the given coroutine scope, clears the loading flag and then
 * animates the bottom sheet to Closed.
 */
package app.cms.amount

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class CloseSheetAction(
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val sheetState: SwipeableState<SheetState>
) :
    () -> Unit {
    override fun invoke() {
        scope.launch {
            // The flag is cleared before the animation suspends, so it stays false even if the
            // animation is cancelled.
            loadingState.value = false
            sheetState.animateTo(SheetState.Closed)
        }
    }
}
