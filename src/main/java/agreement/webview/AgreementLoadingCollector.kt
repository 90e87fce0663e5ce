/*
 * Watches the view model's event flow and shows a dialog whenever an event with LOCAL_MESSAGE
 * status arrives, with a wrapper that turns this into a LaunchedEffect block.
 */
package agreement.webview

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.lead.kyc.agreement.AgreementWebViewViewModel
import com.renreren.shared.result.Status
import kotlinx.coroutines.CoroutineScope

/** The collector as the block LaunchedEffect runs. */
fun AgreementLoadingCollector(viewModel: AgreementWebViewViewModel, dialogVisible: MutableState<Boolean>): suspend CoroutineScope.() -> Unit =
    { collectAgreementLoading(viewModel, dialogVisible) }

suspend fun collectAgreementLoading(
    viewModel: AgreementWebViewViewModel,
    dialogVisible: MutableState<Boolean>,
) {
    viewModel.eventFlow.collect {
        // Other statuses leave the dialog flag untouched, and nothing here sets it back to false.
        if (it.status == Status.LOCAL_MESSAGE) {
            dialogVisible.value = true
        }
    }
}
