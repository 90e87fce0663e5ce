/*
 * Lets a plain no-argument callback open a swipeable sheet by animating it to Open inside the
 * supplied coroutine scope.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ticket.ui

import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState

/**
 * Opens the sheet when invoked from the compose tree.
 */
class LaunchOpenSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) : () -> Unit {

    override fun invoke() {
        // animateTo suspends, so it needs a coroutine.
        scope.launch { sheetState.animateTo(SheetState.Open) }
    }
}
