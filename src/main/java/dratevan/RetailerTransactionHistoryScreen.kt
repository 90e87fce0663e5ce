package dratevan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.retailer.transaction.history.RetailerTransactionHistoryViewModel
import retailer.history.UiDrateVanData

/**
 * The retailer (downline) transaction history: the chosen date range (tap to change it) over the
 * paged list of the retailers' transactions.
 */
@Composable
fun RetailerTransactionHistoryScreen(
    retailerTransactionsHistoryViewModel: RetailerTransactionHistoryViewModel,
    onEvent: (HistoryEvent) -> Unit,
) {
    val items = retailerTransactionsHistoryViewModel.transactionState.collectAsLazyPagingItems()
    val range by retailerTransactionsHistoryViewModel.dateRangeText.observeAsState("")
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.text_transaction_history)) },
                navigationIcon = {
                    IconButton(onClick = { onEvent(HistoryEvent.Back) }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onEvent(HistoryEvent.SelectDate) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.DateRange, contentDescription = stringResource(R.string.text_select_date))
                Text(text = range ?: "", modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.body1)
            }
            when (val refresh = items.loadState.refresh) {
                is LoadState.Loading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally))
                is LoadState.Error -> Text(
                    text = refresh.error.message ?: "",
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.body1
                )
                else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(count = items.itemCount) { index ->
                        items[index]?.let { RetailerTransactionRow(it) }
                    }
                }
            }
        }
    }
}

@Composable
private fun RetailerTransactionRow(item: UiDrateVanData) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), elevation = 2.dp) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = item.type, style = MaterialTheme.typography.subtitle1)
                Text(text = "₹" + item.amount, style = MaterialTheme.typography.subtitle1)
            }
            Text(text = stringResource(R.string.text_transaction_id) + ": " + item.transactionId, style = MaterialTheme.typography.body2)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = item.date, style = MaterialTheme.typography.caption)
                Text(text = item.status, style = MaterialTheme.typography.caption)
            }
            if (item.mobileNumber.isNotEmpty()) {
                Text(text = stringResource(R.string.text_mobile) + ": " + item.mobileNumber, style = MaterialTheme.typography.caption)
            }
        }
    }
}
