/*
 * Builds the login screen for a money-transfer flow: a Scaffold main screen with a modal bottom
 * sheet for remitter details, and helper composables for the sheet's form and input list. The view
 * model exposes loginState and otpState flows. Effects here react to each emission by opening or
 * closing the sheet. A login response either navigates straight on or fills the name fields and
 * reopens the sheet, and OTP inputs open the sheet. A launched activity returns verified remitter
 * data, which is written into the view model before navigating with ProceedEvent.
 */
package app.dmt.login

import android.app.Activity.RESULT_OK
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtActionType
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtLoginVerifyOtpResultUiModel
import com.renreren.model.DmtLogin
import com.renreren.shared.result.UiModel
import cashin.deposit.TitleTopBar
import app.util.updateLoadingState as updateLoader
import app.ui.FormField
import app.ui.rememberFlowWithLifecycle
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DMTLoginScreen(
    model: DMTLoginViewModel = viewModel(),
    onNavigationEvent: (TransferEvent) -> Unit,
) {
    // Starts hidden, and skipHalfExpanded makes show() go straight to fully expanded instead of
    // stopping at half height.
    val bottomModalState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    val context = LocalContext.current
    val showLoader = remember { mutableStateOf(false) }
    val dialogState = remember { mutableStateOf(false) }
    val enabledState = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    val firstField = remember { FormField() }
    val lastField = remember { FormField() }

    // Keyed on Unit, so it runs once when the screen first enters composition and leaves the sheet
    // closed.
    LaunchedEffect(Unit) {
        bottomModalState.hide()
    }

    // The sheet is hidden for every result, including cancelled ones. Only a RESULT_OK result
    // whose extras hold a DmtLoginVerifyOtpResultUiModel under "DATA" updates the view model and
    // navigates. A null beneExists is stored as false.
    val activityCallBack =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
            coroutineScope.launch { bottomModalState.hide() }
            result.takeIf { it.resultCode == RESULT_OK }?.data?.extras?.let { bundle ->
                bundle.getParcelable<DmtLoginVerifyOtpResultUiModel>("DATA")?.let { data ->
                    model.beneExists = data.beneExists ?: false
                    model.dmtCommonData.apply {
                        this.uic = data.uic
                        this.remitterName = data.remitterName
                    }
                    onNavigationEvent(TransferEvent.ProceedEvent)
                }
            }
        }
    // The flows are collected with initial values whose data is null, so the effects below see no
    // response until the view model emits. The holders, not just the values, are passed down to
    // the child composables.
    val resultStateHolder = rememberFlowWithLifecycle(model.loginState).collectAsState(initial = UiModel<Any?>(null, false))
    val resultState: UiModel<Any?> by resultStateHolder
    val otpStateHolder = rememberFlowWithLifecycle(model.otpState).collectAsState(initial = UiModel<List<DynamicInput>>(null, false))
    val otpState: UiModel<List<DynamicInput>> by otpStateHolder

    /**
     * Handles the result state for DMT login.
     *
     * Runs when `resultState` is flagged successful and holds a `DmtLogin`. The bottom sheet is
     * hidden first, then based on the response code:
     * - `DmtActionType.WITHOUT_OTP.value`: proceeds to the next screen.
     * - `DmtActionType.WITH_OTP.value`: fills the name fields from the response, sets the dialog
     *   state to whether both names are present, and shows the bottom sheet again.
     *
     * The success flag is reset afterwards so the result is handled only once.
     */
    LaunchedEffect(resultState) {
        if (resultState.isSuccessEnabled) {
            (resultState.data as? DmtLogin)?.also {
                bottomModalState.hide()
                // A respcode that matches neither action type only leaves the sheet hidden.
                when (it.respcode) {
                    DmtActionType.WITHOUT_OTP.value -> onNavigationEvent(TransferEvent.ProceedEvent)

                    DmtActionType.WITH_OTP.value -> {
                        showLoader.value = false
                        // Both names must be non-empty: firstName "A" with lastName "" gives
                        // false.
                        dialogState.value =
                            it.customFields.firstName.isNotEmpty() && it.customFields.lastName.isNotEmpty()
                        firstField.setText(it.customFields.firstName)
                        lastField.setText(it.customFields.lastName)
                        bottomModalState.show()
                    }
                }
            }
            // The flag is cleared on the same UiModel instance, so a later recomposition with that
            // object does not run the branch again.
            resultState.isSuccessEnabled = false
        }
    }

    // Shows the dynamic inputs in the bottom sheet once they are loaded.
    LaunchedEffect(otpState) {
        if (otpState.isSuccessEnabled) {
            // If data is null, the flag is still cleared but the sheet stays closed.
            otpState.data?.let {
                // showLoader is set true here and false in the WITH_OTP branch. It is the same
                // state object passed to DmtLoginContent.
                showLoader.value = true
                bottomModalState.show()
            }
            otpState.isSuccessEnabled = false
        }
    }

    // The sheet content and the Scaffold share bottomModalState, so every show() and hide() call
    // above drives this layout.
    ModalBottomSheetLayout(
        sheetState = bottomModalState,
        sheetContent = {
            BackHandler(enabled = bottomModalState.isVisible) {
                // The handler is only enabled while the sheet is visible, so a back press on the
                // plain screen falls through to other handlers.
                coroutineScope.launch { bottomModalState.hide() }
            }
            Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                TitleTopBar(title = stringResource(id = R.string.text_remitter_details),
                    showSelect = false,
                    onClose = { coroutineScope.launch { bottomModalState.hide() } },
                    content = {
                        DmtLoginContent(showLoader, model, firstField, lastField, dialogState, otpStateHolder,
                            resultStateHolder, context, activityCallBack)
                    })
            }
        }
    ) {
        // The main screen receives the same login result holder as the sheet, so both read one
        // collected state.
        Scaffold(
            topBar = { DmtLoginTopBar(onAction = onNavigationEvent) }) { paddingValues ->
            DmtLoginScaffold(
                paddingValues,
                resultStateHolder,
                enabledState,
                viewModel = model
            )
        }


    }
}

/**
 * Centres a Lottie animation loaded from a raw resource. The composition is null until it has
 * loaded, and nothing is drawn before then.
 */
@Composable
fun ShowOtpSentMessage() {

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.otp_sent_message))
        LottieAnimation(composition = composition)
    }
}

/**
 * Shows one row per input and a submit button as the last item. Nothing is listed while
 * inputs.data is null. The button's loader follows uiModel, the login result, rather than the
 * inputs themselves.
 */
@Composable
fun DynamicInputList(
    inputs: UiModel<List<DynamicInput>>,
    uiModel: UiModel<Any?>,
    onSubmit: (inputs: List<DynamicInput>) -> Unit
) {
    val loader = remember { mutableStateOf(false) }
    // updateLoader runs on every recomposition, so the local loader tracks the latest uiModel.
    uiModel.updateLoader(showLoader = loader)
    LazyColumn(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = dimensionResource(id = R.dimen.margin_medium))) {
        (inputs.data)?.let { items ->
            items(items) { input ->
                DynamicInputItem(input)
            }
            item {
                SubmitButtonItem(loader, inputs, onSubmit)
            }
        }
    }

}

/**
 * Wraps LoginFormContent in a full-width card and passes the two FormFields through to it in the
 * order given.
 */
@Composable
fun TitledSection(phoneNumber: String, outerPadding: FormField, innerPadding: FormField, showDialog: MutableState<Boolean>, onSubmit: (String, String) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            LoginFormContent(showDialog, phoneNumber, outerPadding, innerPadding, onSubmit)
        }
    }
}

/**
 * Works like DynamicInputList, without the vertical padding. Here the submit button's loader is
 * driven by the inputs' own UiModel.
 */
@Composable
fun DynamicInputsBody(
    uiModel: UiModel<List<DynamicInput>>,
    showLoader: MutableState<Boolean>,
    onSubmit: (inputs: List<DynamicInput>) -> Unit
) {
    val loader = remember { mutableStateOf(false) }
    // The loader state is remembered per call site, so each list keeps its own copy, refreshed
    // from uiModel on every recomposition.
    uiModel.updateLoader(showLoader = loader)
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        uiModel.data?.let { list ->
            items(list) { input ->
                DynamicInputItem(input)
            }
            item {
                SubmitButtonItem(loader, uiModel, onSubmit)
            }
        }
    }
}
