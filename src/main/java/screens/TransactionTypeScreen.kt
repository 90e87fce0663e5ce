package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ledger.ui.TransactionTypeAction
import app.ledger.ui.TransactionTypeRow
import app.ledger.ui.TransactionTypeSearchHandler
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.ledger.TransactionTypeViewModel

/**
 * The transaction-type picker: a search field over the types the view model loaded and one row
 * per type; a row sends Select, back sends Reset. Readable form of the decompiled
 * TransactionTypeScreen in app/ledger/ui/TransactionLedgerScreens.kt, which does not compile.
 */
@Composable
fun TransactionTypeScreen(viewModel: TransactionTypeViewModel, onEvent: (TransactionTypeAction) -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    val search = remember { mutableStateOf("") }
    val onSearch = remember(viewModel) { TransactionTypeSearchHandler(viewModel) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_transaction_type),
                onNavigationClick = { onEvent(TransactionTypeAction.Reset) }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            OutlinedTextField(
                value = search.value,
                onValueChange = { if (it.length <= 30) { search.value = it; onSearch(it) } },
                label = { Text(stringResource(R.string.text_search)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            when {
                uiState.loading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                uiState.errorMessage() != null -> Text(uiState.errorMessage().orEmpty(), modifier = Modifier.padding(16.dp))
                else -> LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    items(uiState.data.orEmpty()) { item ->
                        TransactionTypeRow(item) { onEvent(TransactionTypeAction.Select(it)) }
                    }
                }
            }
        }
    }
}
