package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

/**
 * Coroutine body that opens the state bottom sheet when the state selector is tapped.
 */
@OptIn(ExperimentalMaterialApi::class)
class OpenSheetOnSelectCoroutine(private val sheetState: SwipeableState<SheetState>) {

    /**
     * Opens the bottom sheet by animating [sheetState] to [SheetState.Open].
     */
    suspend operator fun invoke() {
        // Suspends until the open animation settles; callers launch it so that the click handler
        // itself does not suspend.
        sheetState.animateTo(SheetState.Open)
    }
}
