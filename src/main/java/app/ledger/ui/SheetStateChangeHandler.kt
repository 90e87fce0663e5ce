/*
 * A callback that moves the sheet to any requested SheetState by launching
 * applySheetStateCoroutine in the given scope. It returns at once while the animation runs in the
 * coroutine, and cancelling the scope stops that coroutine.
 */
package app.ledger.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SheetStateChangeHandler(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) : Lambda<Unit>(1), (SheetState) -> Unit {
    override fun invoke(state: SheetState) {
        scope.launch {
            sheetState.applySheetStateCoroutine(state)
        }
    }
}
