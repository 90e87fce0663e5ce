/*
 * Moves a swipeable sheet to whatever state it is given and clears the model's success flag in the
 * same coroutine, so the success view is hidden as the sheet moves.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ticket.ui

import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState

/**
 * Mutates the success state alongside moving the sheet to the requested target.
 */
class SheetStateChangeHandler(
    private val scope: CoroutineScope,
    private val model: UiModel<String>,
    private val sheetState: SwipeableState<SheetState>
) : (SheetState) -> Unit {

    override fun invoke(state: SheetState) {
        scope.launch {
            model.isSuccessEnabled = false
            // Suspends until the animation finishes or is interrupted.
            sheetState.animateTo(state)
        }
    }
}
