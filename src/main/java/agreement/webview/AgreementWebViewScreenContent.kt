/*
 * Decides what the agreement screen shows. A warning dialog appears while showWarning is true.
 * When loadingState is false, the agreement body renders directly. When loadingState is true, the
 * body renders only once showDialog becomes true, inside a location-permission request whose
 * denial sends Close. Until then, EnableLocationServices is shown with a launcher, and an OK
 * result from that launcher sets showDialog to true.
 */
package agreement.webview

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.AppUiUtils
import app.ui.EnableLocationServices
import app.ui.RequestLocationPermission
import app.widget.AlertDialog
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.kyc.agreement.AgreementWebViewViewModel
import com.renreren.model.AgreementResponsePayload
import com.renreren.shared.result.UiModel

@Composable
fun AgreementWebViewScreenContent(
    showWarning: MutableState<Boolean>,
    loadingState: State<Boolean>,
    showDialog: MutableState<Boolean>,
    onEvent: (AgreementNavEvent) -> Unit,
    viewModel: AgreementWebViewViewModel,
    agreementState: State<UiModel<AgreementResponsePayload>>,
) {
    if (showWarning.value) {
        AlertDialog(
            title = stringResource(R.string.title_warning),
            message = stringResource(R.string.text_location_not_found),
            onPositive =  { showWarning.value = false },
        )
    }

    val context = LocalContext.current
    if (loadingState.value) {
        // This call runs again on every recomposition while loadingState is true, and it receives
        // showDialog, which picks the branch below.
        AppUiUtils.setLocationState(context, showDialog)
        // The launcher is registered before the branch so that EnableLocationServices can start
        // it, and remember keeps the same registration across recompositions.
        val launcher = rememberLauncherForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult()
        ) {
            // A cancelled or failed result leaves showDialog unchanged, so the enable-location
            // prompt stays on screen.
            if (it.resultCode == Activity.RESULT_OK) {
                showDialog.value = true
            }
        }
        if (showDialog.value) {
            RequestLocationPermission(
                onPermissionDenied = { onEvent(AgreementNavEvent.Close) }
            ) {
                // agreed is always true here, because this branch runs only while
                // loadingState.value is true; the direct body below always gets false.
                AgreementBody(
                    model = agreementState.value,
                    onEvent = onEvent,
                    viewModel = viewModel,
                    context = context,
                    agreed = loadingState.value,
                )
            }
        } else EnableLocationServices(launcher)
    } else AgreementBody(
        model = agreementState.value,
        onEvent = onEvent,
        viewModel = viewModel,
        context = context,
        agreed = loadingState.value,
    )
}
