/*
 * Callback that moves a swipeable sheet to the given state. It launches the animation in the
 * supplied scope, so the caller does not suspend.
 */
package app.history

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class SheetStateChangeHandler(
	private val scope: CoroutineScope,
	private val sheetState: SwipeableState<SheetState>
) : (SheetState) -> Unit {
	override fun invoke(state: SheetState) {
		scope.launch { sheetState.animateTo(state) }
	}
}
