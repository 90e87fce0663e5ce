/*
 * Renders the receipt of a money transfer in Jetpack Compose from the view model's uiState flow.
 * Both screens collect that flow with the lifecycle, cast it through unwrapUiModel, and take the
 * result out of uiModel.data when isSuccessEnabled is set. A TransferDetails result is kept in
 * remembered state and drawn as a status tracker, a retry button and the detail rows. A
 * TryWithAcceptAmount result fills acceptAmountState, stores a reference number and credential
 * data on the view model, and opens the bottom sheet that DmtReceiptScreen owns. The sheet's
 * confirm button starts an activity whose OK result hides the sheet and hands the returned amount
 * back to the view model.
 */
package app.dmt.receipt

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import app.ui.PhoneFieldState
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.AcceptAmountUiModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.model.AmountData
import com.renreren.model.TransferDetails
import com.renreren.model.TryWithAcceptAmount
import com.renreren.shared.result.UiModel
import app.ui.HorizontalSpacer
import app.profile.InfoRow
import common.ReferenceNumberGenerator
import common.TwoColumnRow
import app.ui.UiModelContent
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import kotlinx.coroutines.launch
import receipt.PoweredByLogo
import receipt.NameAddressSection as CompanyInfo
import receipt.RupeeAmount as NetAmount
import receipt.TransactionRow as TransactionInfo
import receipt.StatusLabel as TransactionStatusView
import sheet.BottomSheetContainer
import app.interceptor.StringUtils.valueOrNa as displayValue
import app.interceptor.StringUtils.parseAmount

/**
 * Shows TransferDetailsContent inside UiModelContent. Its navigation callback shares the object it
 * is given as plain text, using toString() of that object, through a system chooser.
 */
@Composable
fun DmtReceiptScaffold(model: DmtReceiptViewModel = viewModel()) {
    val context = LocalContext.current

    // Before the flow emits, the initial UiModel with loading = false stands in, so the first
    // frame does not show a loading state.
    val uiState = rememberFlowWithLifecycle(model.uiState)
        .collectAsState(initial = UiModel<Any>(loading = false))
    // The state is remembered, but the next line overwrites it on every recomposition, so it
    // always mirrors the loading flag of the latest UiModel.
    val isLoading = remember { mutableStateOf(false) }
    isLoading.value = uiState.unwrapUiModel().loading

    UiModelContent(uiModel = uiState.value, isLoading = isLoading.value) {
        TransferDetailsContent(model, uiState.value, onNavigation = { data ->
            // Share the receipt details as plain text
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, data.toString())
            }
            context.startActivity(Intent.createChooser(shareIntent, null))
        })
    }
}

/**
 * Builds a three-step tracker. The first step always shows the success icon, and the other two
 * icons come from the transaction status. For example, "FAILED" gives a success icon on the
 * processing step, a failed icon on the last step and the text "Transaction Failed". The match is
 * case-sensitive, so "failed" or any unlisted value falls to the else branches: failed icons on
 * both steps and "Waiting For Confirmation".
 */
@Composable
fun PaymentStatusTracker(transferDetails: TransferDetails) {
    val status = transferDetails.transactionstatus

    val trackerText = when (status) {
        "SUCCESS" -> "Transaction Success"
        "PARTIALSUCCESS" -> "Transaction Partially Success"
        "FAILED" -> "Transaction Failed"
        "PENDING" -> "Transaction Pending"
        else -> "Waiting For Confirmation"
    }

    // Icons of the processing step and of the final step
    val trackerIcons = when (status) {
        "SUCCESS" -> Pair(R.drawable.ic_success_txn_track, R.drawable.ic_success_txn_track)
        "PARTIALSUCCESS" -> Pair(R.drawable.ic_success_txn_track, R.drawable.ic_partial_success_txn_track)
        "FAILED" -> Pair(R.drawable.ic_success_txn_track, R.drawable.ic_failed_txn_track)
        "PENDING" -> Pair(R.drawable.ic_success_txn_track, R.drawable.ic_pending_txn_track)
        "PROCESSING", "INITIATED" -> Pair(R.drawable.ic_pending_txn_track, R.drawable.ic_failed_txn_track)
        else -> Pair(R.drawable.ic_failed_txn_track, R.drawable.ic_failed_txn_track)
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.wrapContentSize()) {

            StatusStepRow(
                iconRes = R.drawable.ic_success_txn_track,
                text = stringResource(id = R.string.text_dmt_payment_started),
                completed = true
            )

            // The processing row and the final row share one Pair, so that a single status decides
            // both icons together.
            StatusStepRow(
                iconRes = trackerIcons.first,
                text = stringResource(id = R.string.text_dmt_payment_processing),
                completed = true
            )

            // The final step is passed completed = false, so no connector line is drawn below its
            // icon.
            StatusStepRow(
                iconRes = trackerIcons.second,
                text = trackerText,
                completed = false
            )
        }

        VerticalSpacer(dimensionResource(R.dimen.margin_regular))
    }
}

/**
 * Puts an icon above an optional short vertical line, then the text beside them. Stacking several
 * completed rows makes their lines join the icons into one track.
 */
@Composable
fun StatusStepRow(iconRes: Int, text: String, completed: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {

        // Dots + Line
        Column(horizontalAlignment = Alignment.CenterHorizontally) {

            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_extra_small))
            )

            // The connector is drawn only for completed steps. Its colour comes from the
            // primary-colour background set on the divider.
            if (completed) {
                // Line connecting to the next step
                Divider(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.margin_large))
                        .width(dimensionResource(R.dimen.stroke_small))
                        .background(MaterialTheme.colors.primary)
                )
            }
        }

        HorizontalSpacer()

        // Text
        Text(
            text = text,
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_small))
        )
    }
}

/**
 * Emits the label and the value straight into the caller's layout, without a Row of its own.
 * Inside the Column of TransferDetailsContent the value therefore sits below its label rather than
 * beside it.
 */
@Composable
fun DetailRow(label: String, value: String) {
    Text(text = label, style = MaterialTheme.typography.caption)
    HorizontalSpacer()
    Text(
        text = value,
        style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Bold)
    )
}


/**
 * Holds on to the last TransferDetails it received and draws the whole receipt from it.
 */
@Composable
fun TransferDetailsContent(
    model: DmtReceiptViewModel,
    uiModel: UiModel<*>,
    onNavigation: (Any) -> Unit
) {
    val transferDetails = remember { mutableStateOf<TransferDetails?>(null) }
    // Clearing isSuccessEnabled marks this UiModel as consumed. If the data is not a
    // TransferDetails, the flag is still cleared and the details shown earlier stay on screen.
    if (uiModel.isSuccessEnabled) {
        uiModel.isSuccessEnabled = false
        if (uiModel.data is TransferDetails) {
            transferDetails.value = uiModel.data as TransferDetails
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.margin_regular))
    ) {
        // Nothing inside the padded Column is drawn until the first TransferDetails has arrived.
        transferDetails.value?.let { details ->
            VerticalSpacer()
            // The status label gets the lowercased status, while PaymentStatusTracker gets the raw
            // value it matches against upper-case strings.
            TransactionStatusView(details.transactionstatus.lowercase())
            VerticalSpacer()

            //Payment Status Tracker
            PaymentStatusTracker(details)
            // The retry button appears only when tryWithOtherBank is present and not empty. Its
            // click handler is built from these details and the view model.
            details.tryWithOtherBank?.let { bankText ->
                if (bankText.isNotEmpty()) {
                    VerticalSpacer()
                    Button(
                        onClick = RetryWithOtherBankAction(details, model),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = stringResource(id = R.string.text_try_with_other_bank))
                    }
                }
            }
            VerticalSpacer()
            CompanyInfo(details.company, details.address)
            VerticalSpacer()
            // A missing transaction id is shown as an empty string. The callback passes the whole
            // details object to onNavigation, which in DmtReceiptScaffold shares its toString()
            // text.
            TransactionInfo(
                details.transactionId ?: "",
                details.addedon,
                { onNavigation(details) }
            )
            VerticalSpacer()
            Divider()
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            NetAmount(details.netAmount)
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            Divider()
            VerticalSpacer()
            InfoRow(
                stringResource(R.string.text_remitter_name),
                details.remitterName
            )
            VerticalSpacer()
            InfoRow(
                stringResource(R.string.text_remitter_mobile),
                details.mobileNumber
            )
            VerticalSpacer()
            InfoRow(
                stringResource(R.string.text_beneficiary_name),
                details.beneficiaryName
            )
            VerticalSpacer()
            InfoRow(
                stringResource(R.string.text_beneficiary_bank),
                details.bankName
            )
            VerticalSpacer()
            InfoRow(
                stringResource(R.string.text_beneficiary_account_number),
                details.accountNumber
            )
            VerticalSpacer()
            InfoRow(
                stringResource(R.string.text_partner_bank),
                details.agentBankName
            )
            VerticalSpacer()
            InfoRow(
                stringResource(R.string.text_agent_id),
                details.agentId
            )
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            Divider()
            VerticalSpacer()
            Text(
                text = stringResource(R.string.text_transaction_details),
                style = MaterialTheme.typography.h4.copy(
                    color = MaterialTheme.colors.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            VerticalSpacer()

            // One block per transfer
            for (transferData in details.transfersData) {
                TwoColumnRow(
                    { Text(text = stringResource(R.string.text_amount)) },
                    { Text(text = transferData.transferAmount.toString()) }
                )
                TwoColumnRow(
                    { Text(text = stringResource(R.string.text_transfer_mode)) },
                    { Text(text = transferData.transferMode.toString()) }
                )
                TwoColumnRow(
                    { Text(text = stringResource(R.string.text_status)) },
                    { Text(text = transferData.transferStatus.toString()) }
                )

                // Only the UTR number goes through displayValue. The other transfer fields are
                // shown with toString().
                DetailRow(
                    stringResource(R.string.text_utr),
                    displayValue(transferData.utrNumber)
                )

                DetailRow(
                    stringResource(R.string.text_bank_response),
                    transferData.bankResponse.toString()
                )

                VerticalSpacer(dimensionResource(R.dimen.margin_medium))
                Divider()
                VerticalSpacer(dimensionResource(R.dimen.margin_large))

                // When bankLogo is null, a fixed default image address is used instead.
                val logoUrl: String = details.bankLogo
                    ?: "https://cdn.example/images/default-logo.png"
                PoweredByLogo(logoUrl)

                VerticalSpacer(dimensionResource(R.dimen.dp_48))
            }
        }
    }
}

/**
 * Reacts to two kinds of success data. A TransferDetails result is remembered for the tracker and
 * the retry button. A TryWithAcceptAmount result is turned into the sheet's AcceptAmountUiModel,
 * and the bottom sheet is opened.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HandleTransferState(
    model: DmtReceiptViewModel,
    uiModel: UiModel<*>,
    lazyListState: LazyListState,
    acceptAmountState: MutableState<AcceptAmountUiModel?>,
    context: Context,
    sheetState: ModalBottomSheetState,
    referenceNumberGenerator: ReferenceNumberGenerator
) {
    val transferDetails = remember { mutableStateOf<TransferDetails?>(null) }
    val isSuccess = remember { mutableStateOf(false) }
    if (uiModel.isSuccessEnabled) {
        when (uiModel.data) {
            is TransferDetails -> transferDetails.value = uiModel.data as TransferDetails
            is TryWithAcceptAmount -> {
                val amount = uiModel.data as TryWithAcceptAmount
                val transferMode = amount.transferMode
                // The partner bank and the mobile number come from a TransferDetails received
                // earlier. If none has arrived yet, both become empty strings.
                val bankName = transferDetails.value?.agentBankName ?: ""
                val mobile = transferDetails.value?.mobileNumber ?: ""
                val amountData: AmountData? = amount.amountData
                // A missing amount becomes "0.0". The string reaches the confirm button through
                // text_confirm_amount, so 1500.0 shows as "1500.0".
                val chargedAmount = (amountData?.amount ?: 0.0).toString()
                val totalAmount = amountData?.totalAmount ?: 0.0
                val serviceCharges = amountData?.transactionCharges ?: 0.0
                // Keyed on the UiModel instance: recompositions with the same UiModel keep one
                // reference number, and a new UiModel generates a fresh one.
                val referenceTxnId = remember(uiModel) { referenceNumberGenerator.generate() }
                acceptAmountState.value = AcceptAmountUiModel(
                    totalAmount = totalAmount,
                    transactionCharges = serviceCharges,
                    isBeneMobileMandatory = amount.isBeneMobileMandatory,
                    amount = chargedAmount,
                    partnerBank = bankName,
                    transferMode = transferMode,
                    mobileNumber = mobile,
                    beneMobileNumber = ""
                )
                // These values are written to the view model before the sheet opens. That view
                // model is the one the sheet's confirm action receives.
                model.referenceNumber = referenceTxnId
                model.lastAmount = amount.maBeneficiariesId
                model.credentialData =
                    DmtCredentialData(amount.sessionRQ, amount.uic, amount.mobileNumber)
                // Because the effect is keyed on the stable sheetState, it runs once while this
                // branch stays in composition. It runs again only if the branch leaves composition
                // and comes back.
                LaunchedEffect(sheetState) {
                    sheetState.show()
                }
            }
        }
    }
    Card(
        modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
        elevation = dimensionResource(R.dimen.margin_extra_small)
    ) {
        // Each of the two items stays empty until a TransferDetails has been stored.
        LazyColumn(state = lazyListState) {
            item {
                transferDetails.value?.let { details -> PaymentStatusTracker(details) }
            }
            item {
                // A failed transfer can be sent again through another partner bank of the remitter.
                transferDetails.value?.takeIf { !it.tryWithOtherBank.isNullOrEmpty() }?.let { details ->
                    Button(onClick = RetryWithOtherBankAction(details, model), modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(id = R.string.text_try_with_other_bank))
                    }
                }
            }
        }
    }
}


/**
 * Owns the state shared across the screen: the list state, the sheet state, the activity launcher,
 * acceptAmountState and one ReferenceNumberGenerator. All are remembered so that they survive
 * recomposition. HandleTransferState fills acceptAmountState and opens the sheet, and the sheet
 * content below reads it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DmtReceiptScreen(
    model: DmtReceiptViewModel = viewModel(),
    onEvent: (DmtReceiptShareAction) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // With skipHalfExpanded, the sheet moves straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Only RESULT_OK is handled. It hides the sheet and, if the "EXTRA_DATA" string is present,
    // parses it and passes it to setPendingAmount with toInt(). Any other result code leaves the
    // sheet open.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            scope.launch {
                sheetState.hide()
            }
            result.data?.getStringExtra("EXTRA_DATA")?.let { amount ->
                model.setPendingAmount(parseAmount(amount).toInt())
            }
        }
    }
    val acceptAmountState = remember { mutableStateOf<AcceptAmountUiModel?>(null) }
    val referenceNumberGenerator = remember { ReferenceNumberGenerator() }

    ModalBottomSheetLayout(
        sheetContent = {
            BackHandler(enabled = sheetState.isVisible) {
                scope.launch { sheetState.hide() }
            }
            BottomSheetContainer(
                stringResource(R.string.text_transaction_details),
                false,
                onClose = { scope.launch { sheetState.hide() } }
            ) {
                // The sheet body stays empty until HandleTransferState sets acceptAmountState.
                acceptAmountState.value?.let { acceptAmount ->
                    InfoRow(stringResource(R.string.text_partner_bank), acceptAmount.partnerBank)
                    InfoRow(stringResource(R.string.text_remitter_mobile), acceptAmount.mobileNumber)
                    InfoRow(stringResource(R.string.text_total_amount), acceptAmount.totalAmount.toString())
                    // The phone field state is remembered, so typed input survives recomposition
                    // while the sheet content stays composed. It is handed to the confirm action
                    // together with the launcher.
                    val beneMobile = remember { PhoneFieldState() }
                    // Sent again with the PIN (VerifyPIN type 7); its answer opens the new receipt.
                    Button(onClick = OpenVerifyPinAction(acceptAmount, beneMobile, model, context, launcher), modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(R.string.text_confirm_amount, acceptAmount.amount))
                    }
                }
            }
        },
        sheetState = sheetState
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.text_transaction_details)) },
                    navigationIcon = {
                        IconButton(onClick = { onEvent(DmtReceiptShareAction.ShareNone) }) {
                            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            floatingActionButton = {
                FloatingActionButton(onClick = ShareReceiptAction(onEvent, model)) {
                    Icon(imageVector = Icons.Default.Share, contentDescription = "Share")
                }
            }
        ) { padding ->
            val uiState = rememberFlowWithLifecycle(model.uiState)
                .collectAsState(initial = UiModel<Any>(loading = false))
            Box(modifier = Modifier.padding(padding)) {
                HandleTransferState(
                    model = model,
                    uiModel = uiState.unwrapUiModel(),
                    lazyListState = lazyListState,
                    acceptAmountState = acceptAmountState,
                    context = context,
                    sheetState = sheetState,
                    referenceNumberGenerator = referenceNumberGenerator
                )
            }
        }
    }
}

/**
 * The cast is unchecked: generic arguments are erased at run time, so it succeeds for any UiModel
 * and callers only read its UiModel fields.
 */
fun State<UiModel<*>>.unwrapUiModel(): UiModel<Any> = value as UiModel<Any>
