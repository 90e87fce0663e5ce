/*
 * Function value that launches CloseSheetEffect in the given scope, which animates the sheet to
 * Closed.
 */
package app.tortenix.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches closing of the bottom sheet in [scope]. */
@OptIn(ExperimentalMaterialApi::class)
internal class OpenSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>,
) : () -> Unit {
    override fun invoke() {
        // Returns at once, and the animation runs later in scope.
        scope.launch { CloseSheetEffect(sheetState) }
    }
}
