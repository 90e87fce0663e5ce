/*
 * Shows the credit transfer history and lets the user reverse a listed transfer or open a sheet to
 * distribute credit. BalanceTransferScreen collects the view model's UI state and hands it to
 * BalanceTransferBody inside a state container. BalanceTransferBody holds saveable flags that pick
 * one view at a time: success message, sheet, amount form or transaction list. Submitting the form
 * asks the view model for a reverse-credit OTP. When the resulting state reports success and the
 * view model has cached request data, the body opens OtpActivity. Results returned from launched
 * activities flip the same flags to move between views.
 */
package app.balance.transfer

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.model.RetailerTransactionItem
import com.renreren.model.SendReverseCreditOtp
import com.renreren.model.VirtualType
import com.renreren.shared.result.UiModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.component.showOrderId
import app.ui.NumberInputField
import app.ui.UiModelContent as StateContainer
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.widget.Button
import app.widget.TextFieldWithLabel
import app.widget.TopAppBar

/**
 * Wraps the body in a scaffold whose back arrow emits EventHandler.Back; the click lambda is
 * remembered per onNavigation, so it is rebuilt only when that callback changes.
 */
@Composable
fun BalanceTransferScreen(
    model: BalanceTransferHistoryViewModel = viewModel(),
    onNavigation: (EventHandler) -> Unit,
) {

  Scaffold(
      topBar = {
        TopAppBar(
            title = stringResource(id = R.string.text_balance_transfer),
            onBackClick = remember(onNavigation) { { onNavigation(EventHandler.Back) } },
        )
      },
  ) {
    // Starts from a non-loading empty UiModel, so the first frame draws content instead of a
    // spinner before the flow emits.
    val uiModel by rememberFlowWithLifecycle(model.uiModelState)
        .collectAsState(initial = UiModel<SendReverseCreditOtp>(loading = false))
    StateContainer(
        modifier = Modifier.padding(it),
        uiModel = uiModel,
        loading = uiModel.loading,
    ) {
      BalanceTransferBody(
          uiModel = uiModel,
          model = model,
          onNavigation = onNavigation,
      )
    }
  }
}

/**
 * Writes keystrokes straight into the caller's NumberInputField, so the typed amount lives outside
 * this composable and is shared with whoever owns it. The field and the button both read isValid.
 * Submit is enabled only when isValid is true and the text is non-empty, and it passes the raw
 * text unparsed.
 */
@Composable
fun DistributeCreditForm(
    input: NumberInputField,
    isValid: MutableState<Boolean>,
    onSubmit: (String) -> Unit,
) {

  Column(
      modifier = Modifier
          .fillMaxWidth()
          .padding(dimensionResource(id = R.dimen.margin_medium)),
  ) {
    VerticalSpacer()
    Text(text = stringResource(id = R.string.text_distribute_credit))
    VerticalSpacer()
    TextFieldWithLabel(
        state = input,
        label = stringResource(id = R.string.text_amount),
        imeAction = ImeAction.Done,
        enabled = isValid.value,
        maxLength = 8,
        onValueChange = {
          input.text = it
        },
    )
    VerticalSpacer()
    Button(
        text = stringResource(id = R.string.text_submit),
        enabled = isValid.value && input.text.isNotEmpty(),
        onClick = {
          onSubmit(input.text)
        },
    )
    VerticalSpacer()
  }
}

/**
 * Every navigation event from the screen, not just Back, ends up calling onBack.
 */
@Composable
fun BalanceTransferContainer(
    model: BalanceTransferHistoryViewModel,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
) {

  Surface(modifier = Modifier.fillMaxSize()) {
    BalanceTransferScreen(
        model = model,
        onNavigation = { onBack() },
    )
  }
}

/**
 * Lays out one history entry: date and bold amount on a row, the order id below it, then an
 * optional reverse button and a divider. Both callbacks receive the whole item.
 */
@Composable
fun TransactionItemRow(
    item: RetailerTransactionItem,
    onItemClick: (RetailerTransactionItem) -> Unit,
    onOrderIdClick: (RetailerTransactionItem) -> Unit,
) {

  Column(
      modifier = Modifier
          .padding(horizontal = dimensionResource(id = R.dimen.margin_regular))
          .fillMaxWidth(),
  ) {
    VerticalSpacer()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
      Text(text = item.addedOn)
      Text(
          text = stringResource(R.string.symbol_rupees_amount, item.amount),
          style = MaterialTheme.typography.body2.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold),
      )
    }
    VerticalSpacer()
    showOrderId(
        orderId = item.orderID,
        modifier = Modifier.fillMaxWidth(),
        onClick = {
          onOrderIdClick(item)
        },
    )
    // Only transactions that were not reversed yet can be reversed
    if (item.isCreditReversal == VirtualType.NO) {
      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.End,
      ) {
        TextButton(
            onClick = {
              onItemClick(item)
            },
        ) {
          Text(text = stringResource(R.string.text_reverse))
        }
      }
    }
    VerticalSpacer()
    Divider()
  }
}

/**
 * Flags held with rememberSaveable survive configuration changes. amountInput, selectedItem and
 * isAmountEnabled use plain remember, so they reset when the activity is recreated. That is why
 * onSubmit can find selectedItem null while showForm is still true.
 */
@Composable
fun BalanceTransferBody(
    uiModel: UiModel<SendReverseCreditOtp>,
    model: BalanceTransferHistoryViewModel = viewModel(),
    onNavigation: (EventHandler) -> Unit,
) {
  val context = LocalContext.current
  val activity = (LocalContext.current as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
  var hasSuccess = remember { mutableStateOf(false) }
  val transactions = model.transactions.collectAsLazyPagingItems()
  val showSuccess = rememberSaveable { mutableStateOf(false) }
  val selectedOrderId = rememberSaveable { mutableStateOf("") }
  val showForm = rememberSaveable { mutableStateOf(false) }
  val showSheet = rememberSaveable { mutableStateOf(false) }
  val amountInput = remember { NumberInputField(minValue = 0f) }
  val selectedItem = remember { mutableStateOf<RetailerTransactionItem?>(null) }
  val isAmountEnabled = remember { mutableStateOf(true) }
  // On RESULT_OK it hides the form and clears the chosen order id, which returns to the list. Any
  // other result leaves the form open.
  val reverseLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      showForm.value = false
      selectedOrderId.value = ""
    }
  }
  // Receives the OTP screen's result and resets the form the same way the launcher above does.
  val otpLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      showForm.value = false
      selectedOrderId.value = ""
    }
  }
  // A confirmed PIN (type 15) has sent the credit to the retailer.
  val sendLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_OK) showSuccess.value = true
  }
  hasSuccess.value = transactions.itemCount > 0

  BoxWithConstraints {
    // Branch order sets precedence. If showSheet and showForm are both true, the sheet is shown,
    // and showSuccess overrides both.
    when {
      showSuccess.value -> SuccessMessage(
          message = stringResource(id = R.string.text_distribute_credit),
          onClick = onNavigation,
      )
      // The sheet shares the amount field and its enabled flag, and it gets sendLauncher, so a
      // RESULT_OK from what it launches switches this body to the success message.
      showSheet.value -> HistoryBottomSheetContent(amountInput, isAmountEnabled, showSheet, model, context, sendLauncher)
      showForm.value -> DistributeCreditForm(
          input = amountInput,
          isValid = isAmountEnabled,
          onSubmit = { amount ->
            (selectedItem.value ?: transactions.itemSnapshotList.items.firstOrNull { it.orderID == selectedOrderId.value })?.let { model.sendReverseCreditOtp(it.copy(amount = amount)) }
          },
      )
      else -> LazyColumn {
        // The first list entry is the button that opens the distribute-credit sheet.
        item {
          TextButton(onClick = { showSheet.value = true }) { Text(text = stringResource(id = R.string.text_distribute_credit)) }
        }
        // Iterates by index over the paged items. An entry that is not loaded yet comes back null
        // and is skipped instead of drawn.
        items(transactions.itemCount) { index ->
          transactions[index]?.let { item ->
            TransactionItemRow(
                item = item,
                onItemClick = {
                  selectedOrderId.value = it.orderID
                  selectedItem.value = it
                  showForm.value = true
                },
                onOrderIdClick = {},
            )
          }
        }
      }
    }
  }

  // A successful request opens the OTP screen once
  val otpData = model.dataCache
  // This runs during composition, so it fires on every recomposition while the flag stays set.
  // Clearing isSuccessEnabled below makes it act once.
  if (uiModel.isSuccessEnabled) {
    // The OTP screen needs both the response data and the view model's cached request. If either
    // is null, the flag is still cleared and no OTP screen opens for that success.
    if (uiModel.data != null && otpData != null) {
      Intent(context, OtpActivity::class.java).apply {
        // Passes the cached request under "DATA" with a "TYPE" marker that the OTP screen reads.
        putExtras(bundleOf("DATA" to otpData, "TYPE" to 21))
        otpLauncher.launch(this)
      }
    }
    uiModel.isSuccessEnabled = false
  }

}

/**
 * Shows a centered success icon, the message and an OK button, separated by spacers sized from
 * dimension resources.
 */
@Composable
fun SuccessMessage(
    message: String,
    onClick: (EventHandler) -> Unit,
) {
  Column(
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    VerticalSpacer(dimensionResource(id = R.dimen.margin_large))
    Image(
        painter = painterResource(R.drawable.ic_success_green),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.icon_size_large)),
    )
    VerticalSpacer(dimensionResource(R.dimen.margin_regular))
    Text(
        text = message,
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_medium)),
        textAlign = TextAlign.Center,
    )
    VerticalSpacer(dimensionResource(R.dimen.margin_regular))
    // The OK button always emits EventHandler.Back. Its lambda is remembered per onClick.
    TextButton(
        onClick = remember(onClick) { { onClick(EventHandler.Back) } },
    ) {
      Text(text = stringResource(R.string.text_ok))
    }
    VerticalSpacer(dimensionResource(R.dimen.margin_regular))
  }
}
