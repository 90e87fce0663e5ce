package cashin.deposit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.widget.DialogSurface
import app.widget.FilePickerSources
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cashIn.deposit.CashInDepositViewModel
import java.io.File

/**
 * The cash-deposit form (a readable form of CashInDepositScreenKt2's Screen, which calls widgets the tree
 * lacks): the network's deposit account and payment mode, the fields that mode needs, the slip photo and
 * Submit. Events: Idle goes back, Loaded picks the deposit date, Failed leaves for the cash-in list once the
 * deposit is accepted.
 */
@Composable
fun Screen(model: CashInDepositViewModel = viewModel(), onNavigationEvent: (CashInScreenState) -> Unit) {
    val accounts = model.bankState.collectAsState().value // read here: the screen and its lists recompose once the accounts arrive
    val state by model.depositState.collectAsState()
    val account by model.selectedAccount.observeAsState()
    val mode by model.selectedPaymentMode.observeAsState()
    val date by model.date.observeAsState("")
    val bankName by model.bankName.observeAsState("")
    val done by model.isDepositSuccess.observeAsState(false)
    val slip = rememberSaveable { mutableStateOf<String?>(null) }
    val list = remember { mutableStateOf<String?>(null) }
    val choosing = remember { mutableStateOf(false) }
    // The fields each payment mode asks for (PaymentModeCashIn codes); only CASH makes the slip mandatory.
    val key = mode?.key?.uppercase()
    val transfer = key in listOf("BTB", "NEFT", "RTGS", "IMPS")
    val bankTxn = key == "CASH" || key == "CDM"
    val amount by model._cashAmount.observeAsState("")
    val sender by model.senderAccountNumberInput.observeAsState("")
    val utr by model.utrNumberInput.observeAsState("")
    val upiId by model.upiIdInput.observeAsState("")
    val txnId by model.bankTxnIdInput.observeAsState("")
    val atmId by model.atmIdInput.observeAsState("")
    val required = listOfNotNull(amount, sender.takeIf { transfer }, utr.takeIf { transfer || key == "UPI" },
        upiId.takeIf { key == "UPI" }, txnId.takeIf { bankTxn }, atmId.takeIf { key == "CDM" })
    val slipMissing = key == "CASH" && slip.value.isNullOrEmpty()
    val filled = account != null && mode != null && required.all { it.isNotBlank() } &&
        (key in listOf("BTB", "UPI", "CASH", "CDM") || bankName.isNotEmpty())
    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.text_cash_in), onBack = { onNavigationEvent(CashInScreenState.Idle) })
    }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            PickField(stringResource(R.string.text_deposit_bank), account?.bankName) { list.value = "account" }
            // A failed account load shows its message; tapping it loads again.
            accounts.errorMessage()?.let { Text(it, Modifier.clickable { model.retry() }, color = MaterialTheme.colors.error) }
            account?.let {
                Text("${stringResource(R.string.account_details)}: ${it.accountNumber}, ${it.ifscCode}, ${it.accountType}", fontSize = 11.sp)
            }
            PickField(stringResource(R.string.text_mode_of_payment), mode?.value) { if (account != null) list.value = "mode" }
            PickField(stringResource(R.string.text_deposit_date), date) { onNavigationEvent(CashInScreenState.Loaded) }
            if (transfer) Input(R.string.text_sender_acc_number, model.senderAccountNumberInput)
            if (transfer && key != "BTB") PickField(stringResource(R.string.text_bank_name), bankName) { list.value = "bank" }
            Input(R.string.text_amount, model._cashAmount)
            if (transfer || key == "UPI") Input(R.string.text_utr_number, model.utrNumberInput)
            if (key == "UPI") Input(R.string.text_upi_id, model.upiIdInput)
            if (bankTxn) Input(R.string.text_bank_txn_id, model.bankTxnIdInput)
            if (key == "CDM") Input(R.string.text_atm_id, model.atmIdInput)
            Input(R.string.text_remarks, model.remarksInput)
            Spacer(Modifier.height(8.dp))
            val receipt = slip.value
            if (receipt.isNullOrEmpty()) {
                TextButton({ choosing.value = true }) { Text(stringResource(R.string.text_upload_receipt)) }
            } else {
                Text(File(receipt).name)
                TextButton({ slip.value = null }) { Text(stringResource(R.string.text_remove)) }
            }
            if (slipMissing) Text(stringResource(R.string.text_please_upload_receipt), color = MaterialTheme.colors.error)
            state.errorMessage()?.let { Text(it, color = MaterialTheme.colors.error) }
            Button({ model.submitDeposit(slip.value, bankTxn) }, Modifier.fillMaxWidth(),
                enabled = filled && !slipMissing && !state.loading) { Text(stringResource(R.string.text_submit)) }
        }
    }
    when (list.value) {
        "account" -> Choices(model.accounts.orEmpty(), { it.bankName }) { model.onItemSelected(it); list.value = null }
        "mode" -> Choices(account?.paymentModes.orEmpty(), { it.value }) { model.onItemSelected(it); list.value = null }
        "bank" -> Dialog({ list.value = null }) {
            val banks = model.bankFlow.collectAsLazyPagingItems()
            val query = remember { mutableStateOf("") }
            Column(Modifier.padding(8.dp)) {
                OutlinedTextField(query.value, { query.value = it; model.onSearch(it) }, label = { Text(stringResource(R.string.text_search)) })
                LazyColumn(Modifier.heightIn(max = 400.dp)) {
                    items(banks.itemCount) { i ->
                        banks[i]?.let { bank -> Row(bank.bankName ?: "") { model.onItemSelected(bank); list.value = null } }
                    }
                }
            }
        }
    }
    if (choosing.value) {
        DialogSurface({ choosing.value = false }) {
            FilePickerSources(onCameraClick = { path -> slip.value = path; choosing.value = false })
        }
    }
    if (done) {
        AlertDialog({}, confirmButton = {
            TextButton({ onNavigationEvent(CashInScreenState.Failed) }) { Text(stringResource(R.string.text_ok)) }
        }, text = { Text(stringResource(R.string.text_cashin_deposit_success_message)) })
    }
}

@Composable
private fun PickField(label: String, value: String?, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(label, style = MaterialTheme.typography.caption)
        Text(value ?: "", style = MaterialTheme.typography.body1)
    }
}

@Composable
private fun Input(label: Int, value: MutableLiveData<String>) {
    val text by value.observeAsState("")
    OutlinedTextField(text, { value.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) })
}

@Composable
private fun <T> Choices(items: List<T>, name: (T) -> String, onPick: (T) -> Unit) {
    DialogSurface {
        Column(Modifier.padding(8.dp)) { items.forEach { item -> Row(name(item)) { onPick(item) } } }
    }
}

@Composable
private fun Row(text: String, onClick: () -> Unit) {
    Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp))
}
