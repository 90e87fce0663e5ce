/*
 * No-argument callback that starts a coroutine in scope to animate the sheet to SheetState.Closed
 * and returns without waiting for it.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.credit.request

import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState

class OpenSheetAction(
    val scope: CoroutineScope,
    val sheetState: SwipeableState<SheetState>
) : Function0<Unit> {

    override fun invoke() {
        scope.launch {
            sheetState.animateTo(SheetState.Closed)
        }
    }

}
