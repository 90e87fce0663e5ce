/*
 * When invoked, launches a coroutine on the held scope that animates sheetState to
 * SheetState.Open; invoke returns at once, and isSheetVisible is not touched here.
 */
package receipt

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ReceiptSheetOpenLauncher(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.animateTo(SheetState.Open)
        }
    }
}
