package app.intra.transfer

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.PhoneFieldState
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.model.intra.MerchantDetails
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import theme.cardGradientColors

/**
 * The wallet transfer screen of IntraTransferFragment ([IntraTransferScreen]): a confirmed OTP or
 * PIN step shows the step's message in [SuccessMessage]; its OK ends with
 * [IntraTransferEvent.Confirm], its "View request" (a credit request) with [IntraTransferEvent.Cancel].
 */
@Composable
fun TransferScreen(viewModel: IntraTransferViewModel, onNavigateToOtpPage: (IntraTransferEvent) -> Unit) {
    val context = LocalContext.current
    val formState = remember { PhoneFieldState(minLength = 10, maxLength = 10) }
    val isProgressVisible = remember { mutableStateOf(false) }
    val isDialogVisible = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    val chargesState = viewModel.chargesState.collectAsState()
    isProgressVisible.value = viewModel.progressState.collectAsState().value.loading
    val onStep = { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            message.value = result.data?.getStringExtra("EXTRA_DATA") ?: result.data?.extras?.get("DATA")?.toString().orEmpty()
            isDialogVisible.value = true
        }
    }
    val otpLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), onStep)
    val pinLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), onStep)
    LaunchedEffect(viewModel) {
        // The sender: the payloads' source is the signed-in agent's own mobile number.
        viewModel.phoneNumber.postValue(viewModel.preferenceStorage.mobileNumber.first())
        IntraTransferScreenEffect(viewModel, context, otpLauncher, pinLauncher, chargesState)
    }
    Scaffold(topBar = {
        TopAppBar(title = viewModel.screenTitle.collectAsState().value, onBack = { onNavigateToOtpPage(IntraTransferEvent.Confirm) })
    }) { padding ->
        Column(Modifier.padding(padding)) {
            IntraTransferScreen(formState, viewModel, isProgressVisible, isDialogVisible, onNavigateToOtpPage, 0,
                viewModel.merchantDetailsState.collectAsState(), viewModel.submitState.collectAsState(), chargesState,
                viewModel.limitErrorMessage.collectAsState(), message)()
        }
    }
}

/** The form: a failed lookup's message, the wallet balance, the merchant's mobile number, then the merchant, amount and charges. */
@Composable
fun TransferForm(
    controller: PhoneFieldState,
    viewModel: IntraTransferViewModel,
    merchantDetails: UiModel<MerchantDetails>,
    transferState: UiModel<String>,
    isProgressVisible: MutableState<Boolean>,
    charges: UiModel<IntraTransferCharges>,
) {
    val progress = viewModel.progressState.collectAsState().value
    LazyColumn(Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
        // A failed lookup (merchant, charges or OTP) tells why.
        if (progress.isErrorEnabled) item { Text(progress.error.orEmpty(), color = MaterialTheme.colors.error) }
        IntraTransferLazyContent(transferState, viewModel, merchantDetails, controller, 0, charges, isProgressVisible,
            IntraTransferSubmitAction(controller, viewModel))
    }
}

fun <T> State<UiModel<T>>.currentUiModel(): UiModel<T> = value

fun <T> State<UiModel<T>>.currentUiModelAlt(): UiModel<T> = value

/** The wallet balance card. */
@Composable
fun closeCard(amount: String) = WithdrawalBalanceCard(Brush.linearGradient(cardGradientColors), Color.White, amount)

@Composable
fun MerchantCard(details: MerchantDetails) = Card(Modifier.fillMaxWidth()) { MerchantDetailsSection(details) }

/** The step's message; a credit request's also offers "View request" ([onConfirm]). */
@Composable
fun SuccessMessage(text: String, enableButtons: Boolean, onDismiss: (Unit) -> Unit, onConfirm: (Unit) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium)), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.ic_success_green), null, Modifier.size(dimensionResource(R.dimen.icon_size_large)))
        Text(text, Modifier.padding(dimensionResource(R.dimen.margin_regular)), textAlign = TextAlign.Center)
        if (enableButtons) {
            Row {
                TextButton({ onConfirm(Unit) }, content = IntraTransferComposables.viewRequestButtonLabel)
                TextButton({ onDismiss(Unit) }, content = IntraTransferComposables.okButtonLabel)
            }
        } else TextButton({ onDismiss(Unit) }, content = IntraTransferComposables.secondOkButtonLabel)
    }
}
