/*
 * Builds the partner-bank click handler, which selects PARTNER_BANK and then toggles the sheet in
 * the given scope.
 */
package app.aeps.home

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.model.aeps.BankSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

internal fun PartnerBankClick(
    selection: MutableState<BankSelection>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
): () -> Unit {
    return {
        selection.value = BankSelection.PARTNER_BANK
        // The toggle suspends, so it is launched; the selection is written before the coroutine
        // starts.
        scope.launch {
            AepsPartnerSheetSuspend(sheetState)
        }
    }
}
