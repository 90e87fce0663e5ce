/*
 * A composable lambda that draws CreditLedgerScreen with the view model, the event callback and a
 * ShowSheetAction bound to the given scope and sheet state. When the composer can skip, it skips;
 * otherwise it derives the child's flags from parentChanged.
 */
package app.ledger.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composer
import com.renreren.mahaepay_aeps.ui.ledger.CreditLedgerViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMaterialApi::class)
class CreditLedgerScreenContent(
    private val viewModel: CreditLedgerViewModel,
    private val onEvent: (CreditLedgerEvent) -> Unit,
    private val parentChanged: Int,
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CreditLedgerScreen(
                viewModel, onEvent,
                ShowSheetAction(
                    scope,
                    sheetState
                ),
                composer,
                ((parentChanged shr 6) and 0x70) or 8
            )
        }
    }
}
