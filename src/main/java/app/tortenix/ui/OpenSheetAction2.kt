/*
 * Wraps opening a sheet as a plain callback, launching the animation in the given scope so invoke
 * returns at once and the scope's cancellation stops it.
 */
package app.tortenix.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class OpenSheetAction2(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            openSheetCoroutine(sheetState)
        }
    }
}
