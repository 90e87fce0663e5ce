/*
 * When invoked, launches a coroutine on the held scope that clears isSheetVisible and then
 * animates sheetState to SheetState.Closed.
 */
package receipt

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ReceiptSheetCloseLauncher(
    private val scope: CoroutineScope,
    private val isSheetVisible: MutableState<Boolean>,
    private val sheetState: SwipeableState<SheetState>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Visibility is cleared before the suspending animation starts, so it is already false
            // while the sheet closes.
            isSheetVisible.value = false
            sheetState.animateTo(SheetState.Closed)
        }
    }
}
