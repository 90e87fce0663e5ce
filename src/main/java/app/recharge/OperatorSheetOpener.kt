/*
 * Opens the bottom sheet on the operator list. It sets the sheet type, then animates the sheet
 * open in the given coroutine scope.
 */
package app.recharge

import com.renreren.mahaepay_aeps.util.SheetType
import com.renreren.mahaepay_aeps.widget.SheetState

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import kotlinx.coroutines.launch

    // Switches the sheet to operator selection and opens it.
    @OptIn(ExperimentalMaterialApi::class)
    internal class OperatorSheetOpener(private val sheetType: androidx.compose.runtime.MutableState<SheetType>, private val scope: kotlinx.coroutines.CoroutineScope, private val sheetState: SwipeableState<SheetState>) : () -> Unit {
        override fun invoke() {
            // Set before the animation starts, so the sheet opens already showing operators.
            sheetType.value = SheetType.OPERATOR
            // animateTo suspends, so it is launched and invoke returns at once. The animation
            // stops if the scope is cancelled.
            scope.launch {
                sheetState.animateTo(SheetState.Open)
            }
        }
    }
