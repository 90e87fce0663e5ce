/*
 * Callback that takes a target SheetState and, in the given scope, clears the loading flag and
 * then animates the sheet to that state.
 */
package app.cms.amount

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SheetStateChangedAction(
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val sheetState: SwipeableState<SheetState>
) : (SheetState) -> Unit {
    override fun invoke(state: SheetState) {
        // Each call launches a new coroutine and returns at once; the flag is reset whatever the
        // target state is.
        scope.launch {
            loadingState.value = false
            sheetState.animateTo(state)
        }
    }
}
