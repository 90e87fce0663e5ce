package app.history2

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.quaritec.QuaritecHomeEvent
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.quaritec.history.QuaritecHistoryViewModel
import com.renreren.model.PurchasedOrderHistory
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The agent's orders, paged, under the applied date range; the range opens the filter sheet
 * (HistoryScaffold: the range picker of the last six months, a transaction id, Apply). An order's
 * arrow opens its receipt; a tapped transaction id is copied.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PurchaseHistoryList(
    orders: LazyPagingItems<Any>,
    onEvent: (QuaritecHomeEvent) -> Unit,
    context: Context,
    viewModel: QuaritecHistoryViewModel,
    activity: AppCompatActivity
) {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    ModalBottomSheetLayout(sheetState = sheetState, sheetContent = {
        val calendar = Calendar.getInstance()
        val endMillis = calendar.timeInMillis
        calendar.add(Calendar.MONTH, -6)
        HistoryScaffold(viewModel, OpenDateRangePicker(context, viewModel, activity, endMillis, calendar.timeInMillis)) {
            scope.launch { sheetState.hide() }
        }
    }) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth().clickable { scope.launch { sheetState.show() } }
                    .padding(dimensionResource(R.dimen.margin_medium)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(viewModel.dateRangeText.observeAsState("").value, Modifier.weight(1f), style = MaterialTheme.typography.body2)
                Icon(Icons.Default.FilterList, contentDescription = stringResource(R.string.text_filter))
            }
            LazyColumn {
                items(orders.itemCount) { index ->
                    OrderSummaryCard(orders[index] as? PurchasedOrderHistory, { onEvent(QuaritecHomeEvent.ReceiptOnClick(it.orderId.orEmpty())) }, ShowMessageAction(context))
                }
            }
        }
    }
}
