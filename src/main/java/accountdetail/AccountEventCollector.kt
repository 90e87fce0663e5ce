/*
 * Maps a view-model navigation event to screen effects. For BackEvent it sets the shared key to
 * "ifsc" before launching the sheet call, so the search content is in place when the sheet is
 * driven. The launch into scope lets the collector return without waiting for that call. For
 * OpenEvveVikEvent it only forwards SuccessEvent to the caller.
 */
package accountdetail

import accountdetail.handleSheetState as ManageSheetEffect
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.account.details.AccountDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * BackEvent opens the search sheet and OpenEvveVikEvent is reported as SuccessEvent;
 * every other event is ignored.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun AccountEventCollector(
    event: AccountDetailViewModel.NavigationEvent,
    ifscState: MutableState<String>,
    onNavigationEvent: (AccountDetailEvent) -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    if (event is AccountDetailViewModel.NavigationEvent.BackEvent) {
        ifscState.value = "ifsc"
        scope.launch {
            ManageSheetEffect(
                true,
                sheetState
            )
        }
    } else if (event is AccountDetailViewModel.NavigationEvent.OpenEvveVikEvent) {
        onNavigationEvent(AccountDetailEvent.SuccessEvent)
    }
}
