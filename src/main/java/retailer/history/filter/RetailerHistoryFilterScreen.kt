package retailer.history.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.retailer.transaction.history.RetailerTransactionHistoryViewModel
import com.renreren.shared.util.FileType
import dratevan.FileTypeSelectListener
import dratevan.HistoryEvent

/**
 * The retailer history's filter sheet: the date range (a tap asks the fragment for the picker),
 * Apply (reloads the list for that range and closes the sheet) and the report download of the
 * range as CSV, XLS or PDF. Readable form of the decompiled sheet (dratevan/FilterSheetContent.kt
 * calls it with an explicit Composer and does not compile).
 */
object RetailerHistoryFilterScreen {

    @Composable
    fun showFilterScreen(
        viewModel: RetailerTransactionHistoryViewModel,
        onEvent: (HistoryEvent) -> Unit,
        onClose: () -> Unit
    ) {
        val range by viewModel.dateRangeText.observeAsState("")
        val download = remember(viewModel) { FileTypeSelectListener(viewModel) }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.text_filter), style = MaterialTheme.typography.h6)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onEvent(HistoryEvent.SelectDate) }
                    .padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.DateRange, contentDescription = stringResource(R.string.text_select_date))
                Text(text = range ?: "", modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.body1)
            }
            Text(viewModel.retailerName.value ?: stringResource(R.string.text_retailer), modifier = Modifier.fillMaxWidth().clickable { onEvent(HistoryEvent.SelectRetailer) }.padding(bottom = 16.dp), style = MaterialTheme.typography.body1)
            Button(
                onClick = {
                    viewModel.applyFilters()
                    onClose()
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.text_apply)) }
            Text(
                stringResource(R.string.text_download),
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                style = MaterialTheme.typography.subtitle1
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FileType.values().forEach { type ->
                    OutlinedButton(onClick = { download(type) }, modifier = Modifier.weight(1f)) { Text(type.label) }
                }
            }
        }
    }
}
