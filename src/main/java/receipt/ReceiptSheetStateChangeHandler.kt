/*
 * Moves the sheet to any requested SheetState: each invoke launches a coroutine on the held scope
 * that clears isSheetVisible and then animates sheetState to the given state.
 */
package receipt

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ReceiptSheetStateChangeHandler(
    private val scope: CoroutineScope,
    private val isSheetVisible: MutableState<Boolean>,
    private val sheetState: SwipeableState<SheetState>,
) : (SheetState) -> Unit {
    override fun invoke(newSheetState: SheetState) {
        scope.launch {
            // This is cleared before the animation for every target state, Open included.
            isSheetVisible.value = false
            sheetState.animateTo(newSheetState)
        }
    }
}
