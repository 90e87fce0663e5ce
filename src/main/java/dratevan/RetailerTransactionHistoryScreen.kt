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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.ui.platform.LocalContext
import android.widget.Toast
import app.ui.ImageCropUtils
import retailer.history.filter.RetailerHistoryFilterScreen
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
 * The retailer (downline) transaction history: the chosen date range over the paged list of the
 * retailers' transactions; the filter icon or the range opens the filter sheet (date range, Apply
 * and report download), and each report address the view model hands over is downloaded.
 */
@Composable
fun RetailerTransactionHistoryScreen(
    retailerTransactionsHistoryViewModel: RetailerTransactionHistoryViewModel,
    onEvent: (HistoryEvent) -> Unit,
) {
    val items = retailerTransactionsHistoryViewModel.transactionState.collectAsLazyPagingItems()
    val viewModel = retailerTransactionsHistoryViewModel
    val range by viewModel.dateRangeText.observeAsState("")
    var showFilter by remember { mutableStateOf(false) }
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { (url, extension) ->
            ImageCropUtils.downloadFile(context, context.getString(R.string.text_renreren_transaction_history), url, extension.toString()) {
                Toast.makeText(context, R.string.text_download_complete, Toast.LENGTH_SHORT).show()
            }
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.text_transaction_history)) },
                navigationIcon = {
                    IconButton(onClick = { onEvent(HistoryEvent.Back) }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { showFilter = true }) {
                        Icon(Icons.Filled.FilterList, contentDescription = stringResource(R.string.text_filter))
                    }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { showFilter = true }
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
        if (showFilter) {
            Card(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter), elevation = 8.dp) {
                RetailerHistoryFilterScreen.showFilterScreen(viewModel, onEvent) { showFilter = false }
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
