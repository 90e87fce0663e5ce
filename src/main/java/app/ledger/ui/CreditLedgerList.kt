package app.ledger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.appcompat.app.AppCompatActivity
import app.ui.requestStoragePermission
import com.renreren.shared.util.FileType
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.flow.map
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.ledger.CreditLedgerViewModel
import com.renreren.model.HistoryData
import transaction.TransactionTypeStyle

/**
 * The credit (points) ledger: the balance, the applied date range and the paged ledger entries;
 * the filter icon (or the range) opens the filter sheet (CreditLedgerFilter) and, while entries are
 * shown, the share icon's menu downloads the report as CSV, XLS or PDF. Plain Compose: the list screen in LedgerScreens.kt was written
 * against members the view model does not have (LedgerNavigation, messageFlow, a paged
 * historyFlow) and TransactionLedgerScreens.kt holds the filter sheet, so neither compiles as the
 * fragment calls it. Events: Retry (from the sheet) opens the date picker, Refresh leaves the screen.
 */
@Composable
fun CreditLedgerScreen(viewModel: CreditLedgerViewModel, onEvent: (CreditLedgerEvent) -> Unit) {
    val items = viewModel.historyResults.collectAsLazyPagingItems()
    val balance by viewModel.resultState.collectAsState()
    val range by viewModel.rangeRef.observeAsState("")
    var showFilter by remember { mutableStateOf(false) }
    var showExport by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Each report address the view model hands over is downloaded (LedgerScreenEffect).
    LaunchedEffect(viewModel) {
        LedgerScreenEffect(viewModel.historyFlow.map { @Suppress("UNCHECKED_CAST") (it as Pair<String, String>) }, context).invoke(this)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.text_credit_ledger)) },
                navigationIcon = {
                    IconButton(onClick = { onEvent(CreditLedgerEvent.Refresh) }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { showFilter = true }) {
                        Icon(Icons.Filled.FilterList, contentDescription = stringResource(R.string.text_filter))
                    }
                    // The export menu shows only while the list has entries (as CreditLedgerToolBar).
                    if (items.itemCount > 0) {
                        IconButton(onClick = { showExport = true }) {
                            Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.text_download))
                        }
                        DropdownMenu(expanded = showExport, onDismissRequest = { showExport = false }) {
                            FileType.values().forEach { type ->
                                DropdownMenuItem(onClick = {
                                    showExport = false
                                    val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
                                    requestStoragePermission(activity, true to type, ExportFileHandler(viewModel)) {}
                                }) { Text(type.label) }
                            }
                        }
                    }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        Column(modifier = Modifier.fillMaxSize()) {
            val amount = balance.data
            Text(
                text = stringResource(R.string.text_balance) + " : " +
                    (if (amount != null) stringResource(R.string.symbol_rupees_amount, amount) else balance.error.orEmpty()),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.h6
            )
            Text(text = range ?: "", modifier = Modifier.clickable { showFilter = true }.padding(horizontal = 16.dp), style = MaterialTheme.typography.body2)
            when (val refresh = items.loadState.refresh) {
                is LoadState.Loading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                is LoadState.Error -> Text(refresh.error.message ?: "", modifier = Modifier.padding(16.dp))
                else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(count = items.itemCount) { index -> items[index]?.let { LedgerRow(it) } }
                }
            }
        }
        if (showFilter) {
            Card(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter), elevation = 8.dp) {
                CreditLedgerFilter(viewModel, onEvent) { showFilter = false }
            }
        }
        }
    }
}

@Composable
private fun LedgerRow(entry: HistoryData) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), elevation = 2.dp) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(entry.description, modifier = Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
                Text(
                    stringResource(R.string.symbol_rupees_amount, entry.amount) + " " + entry.mode,
                    color = TransactionTypeStyle.color(entry.mode),
                    style = MaterialTheme.typography.subtitle1
                )
            }
            Text(entry.orderid, style = MaterialTheme.typography.body2)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(entry.addedon, style = MaterialTheme.typography.caption)
                Text(stringResource(R.string.text_balance) + " : " + stringResource(R.string.symbol_rupees_amount, entry.balance),
                    style = MaterialTheme.typography.caption)
            }
        }
    }
}
