/*
 * Collects home-screen events and turns them into UI actions. A type selection updates
 * selectedType. A capture request builds AepsInputData from the current field states and the view
 * model's selected banks, then launches the biometric capture activity. Retry, cancel and confirm
 * map to the primary and secondary callbacks. Every other event falls to the empty else branch and
 * is ignored.
 */
package app.aeps.home

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel
import com.renreren.mahaepay_aeps.ui.aeps.biometric.CaptureBiometricActivity
import com.renreren.mahaepay_aeps.ui.model.aeps.AepsInputData
import com.renreren.shared.util.AepsHomeType
import kotlinx.coroutines.flow.Flow

private suspend fun ScreenStateCollector(
    effectFlow: Flow<AepsHomeEvent>,
    selectedType: MutableState<AepsHomeType>,
    viewModel: AepsHomeViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    loadingState: MutableState<Boolean>,
    aadhaarState: State<String>,
    mobileState: State<String>,
    accountState: State<String>,
    amountState: State<String>,
    paymentTypeState: State<AepsHomeType>,
    bankCodeState: State<String>

) {
    // collect returns only when the flow completes or the coroutine is cancelled, and events are
    // handled one at a time in emission order.
    effectFlow.collect { event ->
        when (event) {
            is AepsHomeEvent.OnAepsTypeSelect -> {
                selectedType.value = event.type
            }

            is AepsHomeEvent.OnProceedCapture -> {
                // Each state is read when the event arrives, so the intent reflects the fields as
                // they stand at that moment.
                val aadhaarNumber: String = aadhaarState.value
                val mobileNumber: String = mobileState.value
                val accountNumber: String = accountState.value
                // With no selected bank, the IIN is sent as an empty string rather than null.
                val iinNumber: String = viewModel.selectedBank?.iinno
                    ?: ""
                val transactionAmount: String = amountState.value
                val lastDigit: String = bankCodeState.value
                // routeType receives the type's shortCode.
                val paymentType: String = paymentTypeState.value.shortCode
                val bankCode: String = viewModel.selectedPartnerBank?.bankCode
                    ?: ""

                // bankName is always sent empty, lastDigit carries bankCodeState's value, and
                // aepsBankCode carries the partner bank's code.
                val aepsInputData = AepsInputData(
                    aadhaarNumber = aadhaarNumber,
                    mobileNumber = mobileNumber,
                    bankName = "",
                    accountNumber = accountNumber,
                    lastDigit = lastDigit,
                    iinNumber = iinNumber,
                    aepsBankCode = bankCode,
                    transactionAmount = transactionAmount,
                    routeType = paymentType,
                )

                val intent = Intent(context, CaptureBiometricActivity::class.java).apply {
                    // The input data travels under the "DATA" extra key.
                    putExtra("DATA", aepsInputData)
                }
                // The activity's result goes to whatever callback this launcher was registered
                // with.
                launcher.launch(intent)

            }


            // Retry and Cancel only forward to the callbacks, without touching loadingState.
            AepsHomeEvent.OnRetry -> {
                onPrimaryClick()

            }

            AepsHomeEvent.OnCancel -> {
                onSecondaryClick()

            }

            AepsHomeEvent.OnConfirm -> {
                // Confirm sets loadingState to true before calling onPrimaryClick.
                loadingState.value = true
                onPrimaryClick()

            }

            else -> {}
        }
    }
}
