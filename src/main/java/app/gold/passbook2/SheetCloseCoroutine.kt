/*
 * Suspends while animating the swipeable sheet to Closed. It needs a coroutine to run in, which
 * SheetOpenAction provides. The scope argument is unused.
 */
package app.gold.passbook2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class SheetCloseCoroutine(
    private val sheetState: SwipeableState<SheetState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        close()
    }

    suspend fun close() {
        sheetState.animateTo(SheetState.Closed)
    }
}
