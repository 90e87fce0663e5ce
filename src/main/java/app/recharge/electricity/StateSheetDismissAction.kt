package app.recharge.electricity

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import com.renreren.mahaepay_aeps.widget.SheetState
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action that dismisses the state selection bottom sheet.
 *
 * Sets the success enabled flag to false and launches a coroutine that closes the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class StateSheetDismissAction(private val viewModel: UiModel<*>, private val scope: CoroutineScope, private val stateInfo: SwipeableState<SheetState>) : () -> Unit {

    /** Disables the success flag and closes the sheet */
    override operator fun invoke() {
        // The flag is cleared synchronously, before the close animation starts, so it is already
        // false while the sheet is still moving.
        viewModel.successEnabled = false
        scope.launch {
            CloseSheetCoroutine2(stateInfo).invoke()
        }
    }
}
