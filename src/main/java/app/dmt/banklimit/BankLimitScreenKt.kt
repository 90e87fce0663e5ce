/*
 * Shows a screen of bank cards in a scaffold, wrapped in a modal bottom sheet that collects
 * registration inputs. Four view-model flows arrive as UiModel values. Their isSuccessEnabled flag
 * is read during composition and cleared at once, so each success is handled once and not again on
 * every recomposition. Tapping a card asks the view model for dynamic inputs, and their arrival
 * toggles the sheet. A register result hides the sheet and reloads the limits. Bank-limit results
 * are sorted by type into a stored list, an OTP activity launch or a toast.
 */
package app.dmt.banklimit

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.banklimit.DMTBankLimitViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.model.BankLimits
import com.renreren.shared.result.UiModel
import app.interceptor.StringUtils
import app.ui.AppUiUtils
import app.ui.showEmptyState as NoDataFound
import app.ui.UiModelContent as UiModelLayout
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BankLimitScreen(viewModel: DMTBankLimitViewModel = hiltViewModel(), onNavEvent: (BankLimitNavEvent) -> Unit = {}) {
    // With skipHalfExpanded set, show() goes straight to fully expanded, so the sheet is only ever
    // hidden or expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val scope = rememberCoroutineScope()
    // Until a flow emits, its state is a UiModel with loading set to false.
    val bankLimitState by rememberFlowWithLifecycle(viewModel.bankLimitState).collectAsState(UiModel(loading = false))
    val registerState by rememberFlowWithLifecycle(viewModel.registerState).collectAsState(UiModel(loading = false))
    val kycStatusState by rememberFlowWithLifecycle(viewModel.kycStatusState).collectAsState(UiModel(loading = false))
    val dynamicInputsState by rememberFlowWithLifecycle(viewModel.dynamicInputsState).collectAsState(UiModel(loading = false))

    // true shows the sheet, false hides it, null toggles it
    fun manageSheet(show: Boolean?) {
        // show and hide suspend while the sheet animates, so they run in the remembered coroutine
        // scope and not directly in composition.
        scope.launch {
            if (show == true) {
                sheetState.show()
            } else if (show == false) {
                sheetState.hide()
            } else if (sheetState.isVisible) {
                sheetState.hide()
            } else {
                sheetState.show()
            }
        }
    }

    // The branches exclude each other: if several flags are set in one composition, only the first
    // is handled and cleared, and the rest stay set until a later composition reads them.
    if (dynamicInputsState.isSuccessEnabled) {
        dynamicInputsState.isSuccessEnabled = false
        if (!dynamicInputsState.data.isNullOrEmpty()) {
            // Passing null toggles the sheet, so inputs that arrive while the sheet is already
            // open close it.
            manageSheet(null)
        }
    } else if (registerState.isSuccessEnabled) {
        registerState.isSuccessEnabled = false
        // The register result's data is cast to String, so data of any other type throws here.
        AppUiUtils.showToast(LocalContext.current, registerState.data as String)
        manageSheet(false)
        // Reloading feeds bankLimitState, which redraws the cards with their new register status.
        viewModel.getBankLimit()
    } else if (kycStatusState.isSuccessEnabled) {
        kycStatusState.isSuccessEnabled = false
        // A null KYC payload still navigates, with an empty string.
        onNavEvent(BankLimitNavEvent.NavigateKycStatus(kycStatusState.data ?: ""))
    }

    // The sheet body is wrapped with the register state, so its loading flag covers the form while
    // a registration is in progress.
    ModalBottomSheetLayout(
        sheetContent = {
            UiModelLayout(
                uiModel = registerState,
                isLoading = registerState.loading,
            ) {
                RegisterBankSheet(
                    inputs = dynamicInputsState.data.orEmpty(),
                    onSubmit = { list ->
                        if (list != null) {
                            // A null list from the sheet is dropped without calling the view
                            // model.
                            viewModel.submitDynamicInputs(list)
                        }
                    },
                    onClose = { manageSheet(null) },
                )
            }
        },
        sheetState = sheetState,
    ) {
        Scaffold(
            topBar = { BankLimitTopBar(onNavEvent) },
        ) {
            // Only the hide action of the sheet is handed down; BankLimitsContent uses it when a
            // String result arrives.
            BankLimitsContent(bankLimitState, viewModel, { manageSheet(false) }, onNavEvent)
        }
    }
}

@Composable
fun BankLimitCard(
    limits: BankLimits,
    onClick: (BankLimits) -> Unit,
    onRetry: (BankLimits) -> Unit,
) {
    // When the logo is null or empty, the bank name goes to getInitials to give fallback text.
    val bankLogo = if (!limits.bankLogo.isNullOrEmpty()) {
        limits.bankLogo ?: ""
    } else {
        StringUtils.getInitials(limits.bankName)
    }
    var message = ""
    val bankRegisterStatus = limits.bankRegisterStatus
    var isRegistered: Boolean? = null
    // Only REGISTERED and UNREGISTERED produce a card. Any other status, including null, renders
    // nothing. Unregistered banks, and registered ones with an open e-KYC, get a message.
    if (bankRegisterStatus == "REGISTERED") {
        isRegistered = true
        // A registered bank whose e-KYC is still open links to it.
        if (limits.isKycAvailable == true) message = stringResource(R.string.text_complete_remitter_kyc_with, limits.bankName ?: "")
    } else if (bankRegisterStatus == "UNREGISTERED") {
        message = stringResource(R.string.text_register_with_other_bank_to_increase_limit, limits.bankName ?: "")
        isRegistered = false
    }
    if (isRegistered != null) {
        // A non-null copy of the flag is handed to the card content.
        val registered: Boolean = isRegistered
        Card(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.margin_regular))
                .fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.round_corner_medium)),
            elevation = dimensionResource(R.dimen.elevation_regular),
        ) {
            BankLimitCardContent(message, registered, limits, bankLogo, onClick)
        }
    }
}

@Composable
fun LabelValueItem(
    modifier: Modifier = Modifier,
    label: String = "",
    value: String = "",
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the label goes through valueOrNa; the value is shown as given and cut with an
        // ellipsis when it is too long.
        Text(text = StringUtils.valueOrNa(label), style = MaterialTheme.typography.body2)
        VerticalSpacer(dimensionResource(R.dimen.margin_small))
        Text(text = value, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.caption)
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun BankLimitsContent(
    limitState: UiModel<Any?>,
    viewModel: DMTBankLimitViewModel,
    closeSheet: () -> Unit,
    onNavEvent: (BankLimitNavEvent) -> Unit,
) {
    // The remembered list keeps the last loaded banks across recompositions; a result that is not
    // a list leaves it unchanged.
    val bankLimits = remember { mutableStateOf(emptyList<BankLimits>()) }
    val context = LocalContext.current
    // Whatever the OTP activity returns, including a cancel, the limits are fetched again.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.getBankLimit()
    }

    if (limitState.isSuccessEnabled) {
        limitState.isSuccessEnabled = false
        val data = limitState.data
        // The runtime type of data picks the action, and the list is cast without checking its
        // element type, hence the suppression on this function.
        if (data is List<*>) {
            bankLimits.value = limitState.data as List<BankLimits>
        } else if (data is DmtCredentialData) {
            val intent = Intent(context, OtpActivity::class.java)
            intent.putExtras(bundleOf("DATA" to limitState.data, "TYPE" to 17))
            // Launching through the launcher, not by a plain startActivity, is what brings the
            // reload above when the activity returns.
            launcher.launch(intent)
        } else if (data is String) {
            // Hiding the sheet before the toast clears any open registration form once a message
            // result arrives.
            closeSheet()
            AppUiUtils.showToast(context, limitState.data as String)
        }
    }

    // An empty list, whether nothing has loaded yet or the result was empty, shows the empty state
    // without a retry button.
    if (bankLimits.value.isEmpty()) {
        NoDataFound(showRetry = false)
    } else {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.margin_medium)),
        ) {
            items(bankLimits.value) { limits ->
                BankLimitCard(limits, { viewModel.fetchDynamicInputs(it) }, {})
            }
        }
    }
}
