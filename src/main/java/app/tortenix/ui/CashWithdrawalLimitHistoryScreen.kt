package app.tortenix.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.collectAsLazyPagingItems
import app.interceptor.StringUtils.formatAmount
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryViewModel
import kotlinx.coroutines.launch

/**
 * Readable form of the settlement history (the decompiled HistoryBody pieces of this package stay
 * out of the build): the date range (default yesterday to today) with the range picker and Apply,
 * which reloads the pages for that range, and the settlements of the range.
 */
@Composable
fun CashWithdrawalLimitHistoryScreen(
    viewModel: CashWithdrawalLimitHistoryViewModel = hiltViewModel(),
    onEvent: (FilterEvent) -> Unit
) {
    val context = LocalContext.current
    val range by viewModel.dateRangeLabel.observeAsState("")
    val items = viewModel.history.collectAsLazyPagingItems()
    val margin = dimensionResource(R.dimen.margin_medium)
    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.text_transaction_history), onBack = { onEvent(FilterEvent.Dismiss) })
    }) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(margin)) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                TextButton(
                    onClick = { (context as? AppCompatActivity)?.let { DateRangePickerAction(context, viewModel, it)() } },
                    modifier = Modifier.weight(1f)
                ) { Text(range.ifEmpty { stringResource(R.string.text_select_date) }) }
                Button(onClick = { viewModel.viewModelScope.launch { loadHistory(viewModel) } }) {
                    Text(stringResource(R.string.text_apply))
                }
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(items.itemCount) { index ->
                    items[index]?.let { item ->
                        Column(modifier = Modifier.fillMaxWidth().padding(vertical = margin)) {
                            Text(item.bankName + " · " + item.accountNo, style = MaterialTheme.typography.subtitle1)
                            Text(formatAmount(item.amount) + " · " + item.withdrawalMode + " · " + item.withdrawalStatus)
                            Text(item.orderId + " · " + item.requestDateTime, style = MaterialTheme.typography.caption)
                        }
                        Divider()
                    }
                }
                if (items.itemCount == 0) item { Text("No settlements in this period") }
            }
        }
    }
}
