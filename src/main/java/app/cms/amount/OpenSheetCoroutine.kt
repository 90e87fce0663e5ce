/*
 * Suspending action that animates the bottom sheet to Open, so it must be called from a coroutine
 * and resumes when the animation ends.
 */
package app.cms.amount

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState

@OptIn(ExperimentalMaterialApi::class)
class OpenSheetCoroutine(
    private val sheetState: SwipeableState<SheetState>
) {
    suspend operator fun invoke() {
        sheetState.animateTo(SheetState.Open)
    }
}
