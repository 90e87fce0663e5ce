/*
 * Suspending task that animates the sheet open and then clears the questions model's success flag.
 */
package app.pin

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.model.pin.SecurityQuestion
import com.renreren.shared.result.UiModel

@OptIn(ExperimentalMaterialApi::class)
class SheetOpenSuccessCoroutine(
    private val sheetState: SwipeableState<SheetState>,
    private val questionsState: UiModel<Pair<Int, List<SecurityQuestion>>>,
) {
    suspend fun run() {
        sheetState.animateTo(SheetState.Open)
        // The flag is cleared only after animateTo returns; if the animation is cancelled, it
        // throws and the flag stays set.
        questionsState.isSuccessEnabled = false
    }
}
