package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

/**
 * Coroutine body that closes the state bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class CloseSheetCoroutine2(private val stateInfo: SwipeableState<SheetState>) {

    /**
     * Closes the bottom sheet by animating [stateInfo] to [SheetState.Closed].
     */
    suspend operator fun invoke() {
        // Suspends until the sheet settles in Closed, so it has to run inside a coroutine such as
        // one started with scope.launch.
        stateInfo.animateTo(SheetState.Closed)
    }
}
