/*
 * Wraps the suspend call that animates the sheet to Closed. It must be called from a coroutine, as
 * CircleSelectHandler does.
 */
package app.recharge

import com.renreren.mahaepay_aeps.widget.SheetState

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

    @OptIn(ExperimentalMaterialApi::class)
    internal class SheetCloseCoroutine(private val sheetState: SwipeableState<SheetState>) {
        /**
         * Suspends until the close animation ends or its coroutine is cancelled.
         */
        suspend fun run() {
            sheetState.animateTo(SheetState.Closed)
        }
    }
