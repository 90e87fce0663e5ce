package app.ledger.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.ledger.CreditLedgerViewModel
import com.renreren.mahaepay_aeps.ui.model.transaction.type.TransactionTypeItem

/**
 * The credit ledger's filter sheet: transaction mode (All, Credit, Debit), the date range (a tap
 * sends Retry, for which the fragment opens the range picker), transaction id and transaction type
 * (picked in TransactionTypeActivity); Apply reloads the list and closes the sheet. Readable form
 * of the sheet in TransactionLedgerScreens.kt, which is written against field and widget forms
 * that exist nowhere and does not compile.
 */
@Composable
fun CreditLedgerFilter(
    viewModel: CreditLedgerViewModel,
    onEvent: (CreditLedgerEvent) -> Unit,
    onClose: () -> Unit
) {
    val context = LocalContext.current
    val range by viewModel.rangeRef.observeAsState("")
    val modes = listOf(
        stringResource(R.string.text_all),
        stringResource(R.string.text_credit),
        stringResource(R.string.text_debit)
    )
    var mode by remember { mutableStateOf(modes[0]) }
    var transactionId by remember { mutableStateOf("") }
    var typeName by remember { mutableStateOf("") }
    val typePicker = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        val item = res.data?.extras?.getParcelable<TransactionTypeItem>("DATA")
        if (res.resultCode == Activity.RESULT_OK && item != null) {
            typeName = item.displayName
            viewModel.transactionTypeCode = item.transactionTypeCode
        }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.text_selection_transaction_mode), style = MaterialTheme.typography.subtitle1)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            modes.forEach { label ->
                Row(
                    modifier = Modifier.selectable(selected = mode == label, role = Role.RadioButton) { mode = label },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = mode == label, onClick = null)
                    Text(label, modifier = Modifier.padding(start = 4.dp, end = 8.dp), style = MaterialTheme.typography.caption)
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onEvent(CreditLedgerEvent.Retry) }.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Filled.DateRange, contentDescription = stringResource(R.string.text_select_date))
            Text(range ?: "", modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.body1)
        }
        OutlinedTextField(
            value = transactionId,
            onValueChange = { transactionId = it },
            label = { Text(stringResource(R.string.text_transaction_id)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = typeName.ifEmpty { stringResource(R.string.text_transaction_type) },
            modifier = Modifier.fillMaxWidth().clickable { OpenTransactionTypeAction(context, typePicker).invoke() }
                .padding(vertical = 16.dp),
            style = MaterialTheme.typography.body1
        )
        Button(
            onClick = {
                viewModel.applyFilter(mode, transactionId)
                onClose()
            },
            modifier = Modifier.fillMaxWidth()
        ) { Text(stringResource(R.string.text_apply)) }
    }
}
