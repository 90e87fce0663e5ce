/*
 * Zero-argument callback that closes a swipeable sheet: each call launches a coroutine in the
 * given scope that animates sheetState to SheetState.Closed, so invoke returns before the
 * animation ends.
 */
package app.credit.request

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class LaunchCloseSheet(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.animateTo(SheetState.Closed) }
    }
}
