/*
 * No-argument callback that launches, in the given scope, an animation moving the swipeable sheet
 * to its Closed state; each call starts a new coroutine.
 */
package app.history

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ShowSheetAction(
	private val scope: CoroutineScope,
	private val sheetState: SwipeableState<SheetState>
) : () -> Unit {
	override fun invoke() {
		scope.launch { sheetState.animateTo(SheetState.Closed) }
	}
}
