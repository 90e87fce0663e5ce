/*
 * Builds the bank-click handler, which selects BANK and then toggles the sheet in the given scope.
 */
package app.aeps.home

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.model.aeps.BankSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

internal fun BankSelectClick(
    selection: MutableState<BankSelection>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
): () -> Unit {
    return {
        selection.value = BankSelection.BANK
        // The toggle suspends, so it runs in a coroutine; the selection is already set before it
        // starts.
        scope.launch {
            AepsCashSheetSuspend(sheetState)
        }
    }
}
