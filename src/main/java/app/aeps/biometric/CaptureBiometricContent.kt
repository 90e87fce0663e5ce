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
import q0.g2_2
import q0.g_2
import q0.u0_2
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
        if (changed and 11 == 2 && composer.v()) composer.B()
        else {
            AppUiUtils.setLocationState(
                context,
                isLoading
            )

            val filePicker = m.f_2()
            val permissionState = isLoading
            // remembered result callback, recreated only when the state object changes
            composer.e(1157296644)
            val stateChanged = composer.P(permissionState)
            var onPermissionResult = composer.g()
            // The stored callback is reused unless permissionState changed or nothing is stored in
            // this slot yet.
            if (stateChanged || onPermissionResult == g_2.a_2.b) {
                onPermissionResult = PermissionResultCallback(permissionState)
                composer.H(onPermissionResult)
            }
            composer.L()
            val filePickerLauncher = k.d_2.a(filePicker, onPermissionResult as PermissionResultCallback, composer, 8)

            // isLoading.value chooses between the location permission request and the
            // location-services prompt.
            if (isLoading.value) {
                // Each branch opens its own group with a distinct key, so the two subtrees never
                // share slots.
                composer.e(-605585792)
                RequestLocationPermission(
                    OpenAppSettingsAction(context),
                    h0_2.N(
                        composer,
                        6313985,
                        CaptureScreenContent(viewModel, isReady)
                    ),
                    composer,
                    48,
                    0
                )
                composer.L()
            } else {
                composer.e(-605585257)
                EnableLocationServices(filePickerLauncher, composer, 8)
                composer.L()
            }

            // Navigation, the dialog and the statement screen react only to a result whose success
            // flag is set.
            if (CaptureBiometricScreen.currentUiModel(uiState).isSuccessEnabled) {
                when (CaptureBiometricScreen.currentUiModel(uiState).data) {
                    is CashWithdrawalResp -> {
                        // An empty group keeps the group structure the same as in the other result
                        // branches.
                        composer.e(-605585015)
                        composer.L()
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
                        composer.e(-605584666)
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
                            composer.e(1618982084)
                            // `or` is used instead of `||` so P is called for all three keys on
                            // every pass, keeping the composer's comparisons in step.
                            val anyChanged = composer.P(state) or composer.P(showBalanceDialog) or composer.P(eventHandler)
                            var onDialogAction = composer.g()
                            if (anyChanged || onDialogAction == g_2.a_2.b) {
                                onDialogAction = BalanceDialogAction(eventHandler, state, showBalanceDialog)
                                composer.H(onDialogAction)
                            }
                            composer.L()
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
                        composer.L()
                    }

                    is MiniStatementResp -> {
                        composer.e(-605583490)
                        val resp = CaptureBiometricScreen.currentUiModel(uiState).data as MiniStatementResp
                        MiniStatementScreen2.showMiniStatement(resp, composer, 8)
                        composer.L()
                    }

                    else -> {
                        // Other data types open and close an empty group and show nothing.
                        composer.e(-605583231)
                        composer.L()
                    }
                }
            }
        }
    }
}
