/*
 * Launches a coroutine in the given scope that animates the swipeable sheet state to Closed.
 * invoke returns at once, before the animation finishes, and the file opts into Material's
 * experimental API for SwipeableState.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.ledger.ui

import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState

private class SheetCloseAction(
    private val scope: CoroutineScope, private val sheetState: SwipeableState<SheetState>,
) : () -> Unit {

    override fun invoke() {
        scope.launch { sheetState.animateTo(SheetState.Closed) }
    }
}
