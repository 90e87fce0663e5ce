package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

/**
 * Coroutine body that opens the state bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class OpenSheetCoroutine(private val stateInfo: SwipeableState<SheetState>) {

    /**
     * Opens the bottom sheet by animating [stateInfo] to [SheetState.Open].
     */
    suspend operator fun invoke() {
        stateInfo.animateTo(SheetState.Open)
    }
}
