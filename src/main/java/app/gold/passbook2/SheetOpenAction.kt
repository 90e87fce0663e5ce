/*
 * Used as the back handler. It launches the sheet's close animation in the given scope and returns
 * at once, without waiting for the animation to finish.
 */
package app.gold.passbook2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
public class SheetOpenAction(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = SheetCloseCoroutine(sheetState))
    }
}
