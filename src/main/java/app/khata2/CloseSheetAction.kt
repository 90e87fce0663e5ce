/*
 * Wraps closing the bottom sheet as a no-argument callback that starts the close animation in the
 * given coroutine scope.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.khata2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloseSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) : Function0<Unit> {
    /**
     * Returns right away, and the sheet animates to Closed in a new coroutine.
     */
    override fun invoke(): Unit {
        scope.launch {
            CloseSheetCoroutine(sheetState)
        }
    }
}
