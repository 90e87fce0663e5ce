package app.aeps.biometric

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricViewModel
import com.renreren.model.aeps.BalanceEnquiryResp
import com.renreren.model.aeps.CashWithdrawalResp
import com.renreren.model.aeps.MiniStatementResp
import com.renreren.shared.result.UiModel
import app.ui.AppUiUtils
import app.ui.EnableLocationServices
import app.ui.RequestLocationPermission
import ministatement.MiniStatementScreen2
import app.widget.AlertDialog

/**
 * Body of the capture screen. Each pass draws the location permission UI (location must be on and
 * permitted before a capture), then handles a result that is flagged as successful: a withdrawal
 * goes on to its receipt, a balance enquiry shows the balance, a mini statement the entries.
 */
@Composable
fun CaptureBiometricContent(
    context: Context,
    uiState: State<UiModel<Any?>>,
    viewModel: CaptureBiometricViewModel,
    result: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    onNavigation: (NavigationEvent) -> Unit
) {
    // isLoading holds whether location is switched on.
    AppUiUtils.setLocationState(context, isLoading)
    val settingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { if (it.resultCode == Activity.RESULT_OK) isLoading.value = true }

    if (isLoading.value) {
        RequestLocationPermission(onPermissionDenied = OpenAppSettingsAction(context)) {
            CaptureScreenContent(viewModel, result)
        }
    } else {
        EnableLocationServices(settingsLauncher)
    }

    // Navigation, the dialog and the statement screen react only to a result whose success flag
    // is set.
    val model = uiState.value
    if (model.isSuccessEnabled) {
        when (val data = model.data) {
            is CashWithdrawalResp -> {
                onNavigation(NavigationEvent.CashWithdrawalResult(data.aggregatorOrderId))
                // Cleared after sending, so later recompositions do not navigate a second time.
                model.isSuccessEnabled = false
            }

            is BalanceEnquiryResp -> {
                val showBalanceDialog = rememberSaveable { InitialSuccessFlag() }
                if (showBalanceDialog.value) {
                    AlertDialog(
                        title = stringResource(R.string.text_balance_enquiry),
                        contentText = stringResource(
                            R.string.text_balance_amount,
                            data.balanceData.data?.balanceAmount ?: ""
                        ),
                        showConfirm = false,
                        onDismissRequest = {
                            showBalanceDialog.value = false
                            model.isSuccessEnabled = false
                            onNavigation(NavigationEvent.Dismiss)
                        }
                    )
                }
            }

            is MiniStatementResp -> MiniStatementScreen2.showMiniStatement(data)

            else -> {}
        }
    }
}
