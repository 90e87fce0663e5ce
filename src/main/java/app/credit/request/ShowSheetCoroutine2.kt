/*
 * Suspending callable that animates the given swipeable sheet to SheetState.Closed and returns
 * once the animation finishes.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.credit.request

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.SwipeableState

class ShowSheetCoroutine2(
    val sheetState: SwipeableState<SheetState>
) {

    suspend operator fun invoke() {
        sheetState.animateTo(SheetState.Closed)
    }

}
