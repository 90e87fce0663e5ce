/*
 * A no-argument callback that launches hideSheetCoroutine in the given scope, which animates the
 * sheet to Closed, and returns before the animation ends. CreditLedgerScreenContent builds one on
 * each pass and passes it to CreditLedgerScreen.
 */
package app.ledger.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import com.renreren.mahaepay_aeps.widget.SheetState

@OptIn(ExperimentalMaterialApi::class)
class ShowSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        scope.launch {
            sheetState.hideSheetCoroutine()
        }
    }

}
