@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.credit.request

import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.SwipeableState as m6_2

class OpenSheetAction(
    val scope: CoroutineScope,
    val sheetState: m6_2<SheetState>
) : Function0<Unit> {

    override fun invoke() {
        // The call runs in scope, so invoke returns at once and the work is cancelled with scope.
        scope.launch {
            sheetState.animateTo(SheetState.Closed)
        }
    }

}
