/*
 * Connects the home screen to the bank sheet. The bank click and the partner-bank click each write
 * the shared selection, then toggle the same sheet in the given scope.
 */
package app.aeps.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel
import com.renreren.mahaepay_aeps.ui.model.aeps.BankSelection
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

@Composable
internal fun AepsHomeContent(
    viewModel: AepsHomeViewModel,
    onEvent: (NavOrderDestination) -> Unit,
    selection: MutableState<BankSelection>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    // Delegates to the model-based AepsHomeContent, passing the two built click handlers.
    AepsHomeContent(
        model = viewModel,
        onBankClick = BankSelectClick(selection, scope, sheetState),
        onPartnerClick = PartnerBankClick(selection, scope, sheetState),
        onEvent = onEvent
    )
}
