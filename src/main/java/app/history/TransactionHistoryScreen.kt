/*
 * Wraps the screen composable as a stored composable () -> Unit so it can be passed as content.
 * Each invocation forwards the view model and the event callback, and builds a new sheet action
 * from the held scope and sheet state.
 */
package app.history

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.history.TransactionHistoryViewModel
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class TransactionHistoryScreen(
	private val viewModel: TransactionHistoryViewModel,
	private val onEvent: (HistoryEvent) -> Unit,
	private val changedFlags: Int,
	private val scope: CoroutineScope,
	private val sheetState: SwipeableState<SheetState>
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		app.history.screen.TransactionHistoryScreen(viewModel, onEvent, ShowSheetAction(scope, sheetState))
	}
}
