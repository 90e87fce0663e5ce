package app.tortenix.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.collectAsLazyPagingItems
import app.interceptor.StringUtils.formatAmount
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cash.history.CashWithdrawalLimitHistoryViewModel
import sheet.BottomSheetLayout

/**
 * The settlement history page: back sends [FilterEvent.Dismiss] and the filter icon shows the
 * filter sheet (date range and status, [CashWithdrawalHistoryContent]) while [sheetVisibleState]
 * is set; below, the applied filters and the settlements of the range.
 */
@Composable
fun HistoryBody(
    viewModel: CashWithdrawalLimitHistoryViewModel,
    sheetVisibleState: MutableState<Boolean>,
    onEvent: (FilterEvent) -> Unit,
    onDateClick: () -> Unit,
    onApplyClick: () -> Unit,
) {
    val items = viewModel.history.collectAsLazyPagingItems()
    val filters = viewModel.filterState.collectAsState()
    val statusState = remember { mutableStateOf("") }
    val margin = dimensionResource(R.dimen.margin_medium)
    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.text_transaction_history), onBack = { onEvent(FilterEvent.Dismiss) }, actions = {
            IconButton(onClick = { sheetVisibleState.value = true }) { Icon(Icons.Filled.List, stringResource(R.string.text_filter)) }
        })
    }) { padding ->
        if (sheetVisibleState.value) {
            BottomSheetLayout(stringResource(R.string.text_filter), true, false, { sheetVisibleState.value = false }) {
                CashWithdrawalHistoryContent(viewModel, onDateClick, statusState, viewModel.statusList.collectAsState()) {
                    sheetVisibleState.value = false
                    onApplyClick()
                }
            }
            return@Scaffold
        }
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).padding(margin)) {
            item { Text((filters.value.ifEmpty { listOfNotNull(viewModel.dateRangeLabel.value) }).joinToString(" · ")) }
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
