package app.aeps.biometric

import android.content.Context
import androidx.compose.ui.platform.e0_2
import b0.h0_2
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricViewModel
import com.renreren.model.aeps.BalanceEnquiryResp
import com.renreren.model.aeps.CashWithdrawalResp
import com.renreren.model.aeps.MiniStatementResp
import com.renreren.shared.result.UiModel
import app.ui.AppUiUtils
import common.EnableLocationServices
import common.RequestLocationPermission
import ministatement.MiniStatementScreen2
import androidx.compose.runtime.State as g2_2
import androidx.compose.runtime.Composer as g_2
import androidx.compose.runtime.MutableState as u0_2
import app.widget.AlertDialog

/**
 * Composable body of the capture screen. Each pass draws the location permission UI, then handles
 * a result that is flagged as successful.
 */
class CaptureBiometricContent(
    private val context: Context,
    private val isLoading: u0_2<Boolean>,
    private val onEvent: (NavigationEvent) -> Unit,
    private val uiState: g2_2<UiModel<Any>>,
    parentChanged: Int,
    private val viewModel: CaptureBiometricViewModel,
    private val isReady: u0_2<Boolean>
) : (g_2, Int) -> Unit {

    override fun invoke(composer: g_2, changed: Int) {
        // When the changed bits show no input changed and the composer allows skipping, the whole
        // body is skipped.
        if (changed and 11 == 2 && composer.skipping) composer.skipToGroupEnd()
        else {
            AppUiUtils.setLocationState(
                context,
                isLoading
            )

            val filePicker = androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult()
            val permissionState = isLoading
            // remembered result callback, recreated only when the state object changes
            composer.startReplaceableGroup(1157296644)
            val stateChanged = composer.changed(permissionState)
            var onPermissionResult = composer.rememberedValue()
            // The stored callback is reused unless permissionState changed or nothing is stored in
            // this slot yet.
            if (stateChanged || onPermissionResult == g_2.Empty) {
                onPermissionResult = PermissionResultCallback(permissionState)
                composer.updateRememberedValue(onPermissionResult)
            }
            composer.endReplaceableGroup()
            val filePickerLauncher = k.d_2.a(filePicker, onPermissionResult as PermissionResultCallback, composer, 8)

            // isLoading.value chooses between the location permission request and the
            // location-services prompt.
            if (isLoading.value) {
                // Each branch opens its own group with a distinct key, so the two subtrees never
                // share slots.
                composer.startReplaceableGroup(-605585792)
                RequestLocationPermission(
                    OpenAppSettingsAction(context),
                    androidx.compose.runtime.internal.composableLambda(composer, 6313985, true, CaptureScreenContent(viewModel, isReady)),
                    composer,
                    48,
                    0
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-605585257)
                EnableLocationServices(filePickerLauncher, composer, 8)
                composer.endReplaceableGroup()
            }

            // Navigation, the dialog and the statement screen react only to a result whose success
            // flag is set.
            if (CaptureBiometricScreen.currentUiModel(uiState).isSuccessEnabled) {
                when (CaptureBiometricScreen.currentUiModel(uiState).data) {
                    is CashWithdrawalResp -> {
                        // An empty group keeps the group structure the same as in the other result
                        // branches.
                        composer.startReplaceableGroup(-605585015)
                        composer.endReplaceableGroup()
                        val res = CaptureBiometricScreen.currentUiModel(uiState).data as CashWithdrawalResp
                        onEvent.invoke(
                            NavigationEvent.CashWithdrawalResult(
                                res.aggregatorOrderId
                            )
                        )
                        // Clearing the flag after sending the event keeps later recompositions
                        // from navigating a second time.
                        CaptureBiometricScreen.currentUiModel(uiState).isSuccessEnabled = false
                    }

                    is BalanceEnquiryResp -> {
                        composer.startReplaceableGroup(-605584666)
                        val data = CaptureBiometricScreen.currentUiModel(uiState).data as BalanceEnquiryResp
                        // showBalanceDialog is passed to BalanceDialogAction below so the dialog
                        // action can change it.
                        val showBalanceDialog = e0_2.A(arrayOf<Any>(), null, InitialSuccessFlag, composer, 6) as u0_2<Boolean>

                        if (showBalanceDialog.value) {
                            val title = h0_2.Q0(
                                R.string.text_balance_enquiry,
                                composer
                            )
                            // A missing balance amount is formatted as an empty string instead of
                            // failing.
                            val body = h0_2.R0(R.string.text_balance_amount, arrayOf<Any>(data.balanceData.data?.balanceAmount ?: ""), composer)
                            val state = uiState
                            val eventHandler = onEvent
                            // remembered dialog action, recreated when any captured value changes
                            composer.startReplaceableGroup(1618982084)
                            // `or` is used instead of `||` so P is called for all three keys on
                            // every pass, keeping the composer's comparisons in step.
                            val anyChanged = composer.changed(state) or composer.changed(showBalanceDialog) or composer.changed(eventHandler)
                            var onDialogAction = composer.rememberedValue()
                            if (anyChanged || onDialogAction == g_2.Empty) {
                                onDialogAction = BalanceDialogAction(eventHandler, state, showBalanceDialog)
                                composer.updateRememberedValue(onDialogAction)
                            }
                            composer.endReplaceableGroup()
                            AlertDialog(
                                title,
                                null,
                                null,
                                body,
                                false,
                                null,
                                onDialogAction as BalanceDialogAction,
                                composer,
                                24576,
                                38
                            )
                        }
                        // Closes the branch group even when the dialog is hidden.
                        composer.endReplaceableGroup()
                    }

                    is MiniStatementResp -> {
                        composer.startReplaceableGroup(-605583490)
                        val resp = CaptureBiometricScreen.currentUiModel(uiState).data as MiniStatementResp
                        MiniStatementScreen2.showMiniStatement(resp, composer, 8)
                        composer.endReplaceableGroup()
                    }

                    else -> {
                        // Other data types open and close an empty group and show nothing.
                        composer.startReplaceableGroup(-605583231)
                        composer.endReplaceableGroup()
                    }
                }
            }
        }
    }
}
