/*
 * Draws BillerSelectorSection first, then picks a follow-up panel from the BillResponseType held
 * in dynamicInputs. Ordinal 0 shows ProviderSelectionContent for verifyPayload, and ordinal 1
 * shows ProcessPayment for paymentPayload. Each panel gets a remembered action that nulls
 * dynamicInputs, which removes the panel on the next recomposition. Each panel also gets an action
 * that opens VerifyPINActivity through launcher. All states are read when invoke runs, so a change
 * in any of them recomposes this body.
 */
package app.bbps2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.bbps.BillPaymentViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.util.BillResponseType
import com.renreren.model.BillResponse
import com.renreren.model.BillerDetails
import com.renreren.model.ProvidersDataJson
import app.bbps.BbpsDoPaymentPayload
import com.renreren.shared.result.UiModel
import components.BillerSelectorState
import kotlinx.coroutines.CoroutineScope

class BillPaymentContent(
    val model: BillPaymentViewModel,
    val providers: BillerSelectorState,
    val isProcessing: androidx.paging.compose.LazyPagingItems<ProvidersDataJson>,
    val billerDetails: MutableState<Boolean>,
    val billResponseType: State<BillerDetails?>,
    val dynamicInputs: MutableState<BillResponseType?>,
    val coroutineScope: State<UiModel<List<DynamicInput>>>,
    val snackbarState: CoroutineScope,
    val billResponse: androidx.compose.material.ModalBottomSheetState,
    val verifyPayload: State<BillResponse?>,
    val paymentPayload: MutableState<BbpsDoPaymentPayload?>,
    val context: Context,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val uiState: State<UiModel<*>>
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // coroutineScope holds the dynamic-input UiModel. Reading its value here means a new
            // inputs result recomposes the selector.
            val dynamicInputsMap = coroutineScope.value
            // SnackbarForwarder is rebuilt on every pass from the CoroutineScope in snackbarState
            // and the bottom-sheet state in billResponse, and is passed as the dropdown callback.
            BillerSelectorSection(
                model = model,
                dynamicInputs = dynamicInputsMap,
                providers = providers,
                isProcessing = isProcessing,
                billerListVisible = billerDetails,
                layoutType = billResponseType,
                onDropdownSelected = SnackbarForwarder(snackbarState, billResponse),
                composer = composer,
                changed = 29256
            )
            val billResponseTypeValue = dynamicInputs.value
            // Null means no panel is requested, so nothing is emitted after the selector.
            if (billResponseTypeValue != null) {
                val mutableDynamicInputState = dynamicInputs
                // The mapping follows the declaration order of BillResponseType constants, so
                // reordering the enum changes which panel each value opens. Each branch opens its
                // own group with a distinct key, so switching branches swaps the panel cleanly.
                when (billResponseTypeValue.ordinal) {
                    0 -> {
                        composer.startReplaceableGroup(1891987841)
                        val verifyPayloadValue = verifyPayload.value
                        // Even with ordinal 0 selected, the group stays empty until verifyPayload
                        // holds a response.
                        if (verifyPayloadValue != null) {
                            composer.startReplaceableGroup(1157296644)
                            val stateChanged = composer.changed(mutableDynamicInputState)
                            var maybeObj = composer.rememberedValue()
                            // A new ResetBillResponseAction is made only on the first composition
                            // or when a different MutableState is passed, so onDismiss stays
                            // stable across passes.
                            if (stateChanged || maybeObj === Composer.Empty) {
                                maybeObj = ResetBillResponseAction(mutableDynamicInputState)
                                composer.updateRememberedValue(maybeObj)
                            }
                            composer.endReplaceableGroup()
                            // VerifyPinNavigationAction is not remembered. It is rebuilt every
                            // pass with the current context, launcher and states.
                            @Suppress("UNCHECKED_CAST")
                            ProviderSelectionContent(
                                billResponse = verifyPayloadValue,
                                onDismiss = maybeObj as () -> Unit,
                                onVerifyPin = VerifyPinNavigationAction(context, launcher, mutableDynamicInputState, uiState),
                                composer = composer,
                                changed = 8
                            )
                        }
                        composer.endReplaceableGroup()
                    }
                    1 -> {
                        composer.startReplaceableGroup(1891988856)
                        val paymentPayloadValue = paymentPayload.value
                        // The payment panel likewise waits for paymentPayload. While it is null,
                        // ordinal 1 emits an empty group.
                        if (paymentPayloadValue != null) {
                            composer.startReplaceableGroup(1157296644)
                            val stateChanged = composer.changed(mutableDynamicInputState)
                            var maybeObj = composer.rememberedValue()
                            if (stateChanged || maybeObj === Composer.Empty) {
                                maybeObj = ResetBillTypeAction(mutableDynamicInputState)
                                composer.updateRememberedValue(maybeObj)
                            }
                            composer.endReplaceableGroup()
                            @Suppress("UNCHECKED_CAST")
                            ProcessPayment(
                                billResponse = paymentPayloadValue,
                                onDone = maybeObj as () -> Unit,
                                onVerifyPin = VerifyPinLaunchAction(context, launcher, mutableDynamicInputState, uiState),
                                composer = composer,
                                changed = 8
                            )
                        }
                        composer.endReplaceableGroup()
                    }
                    else -> {
                        // Any other BillResponseType value shows nothing. The empty group keeps
                        // group structure consistent when the state moves between values.
                        composer.startReplaceableGroup(1891989831)
                        composer.endReplaceableGroup()
                    }
                }
            }
        }
    }
}
