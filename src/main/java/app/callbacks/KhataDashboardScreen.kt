package app.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme.ColorPalette
import app.ui.UiModelContent
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.khata.KhataDashboardViewModel
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import com.renreren.model.Customer
import com.renreren.model.GetAccountWiseBalance
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.Flow
import ui.InitialsAvatar

/**
 * The khata dashboard: the default business in the title (tapping "Select business" opens the
 * business screen), its totals, the customers with their balances (paged, searchable) and the
 * "Customer" button. A customer tapped is stored as the selected one before the profile opens.
 */
@Composable
fun showKhataDashboard(
    model: KhataDashboardViewModel = viewModel(),
    onEvent: (KhataDashboardEvent) -> Unit
) {
    LaunchedEffect(model) { DashScreenEffectCoroutine(model, onEvent) }
    val businessName = model.businessName.observeAsState("")
    val loading = model.loadingState.collectAsState()
    val balance = model.summaryState.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val customers = remember(model) { model.balanceListState as Flow<PagingData<Customer>> }
        .collectAsLazyPagingItems()
    val query = rememberSaveable { mutableStateOf("") }
    // Back from a customer's ledger (the view is built again, the business is known already):
    // the totals and balances are read again.
    LaunchedEffect(model) {
        if (model.accountMasterId != null) {
            LaunchBalanceLoadAction(model)()
            customers.refresh()
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = businessName.value.ifEmpty { stringResource(R.string.text_khata) },
                onBackClick = { onEvent(KhataDashboardEvent.NavigateBackEvent) },
                actions = {
                    TextButton(onClick = { onEvent(KhataDashboardEvent.OpenFilterEvent) }) {
                        Text(stringResource(R.string.text_select_business))
                    }
                }
            )
        },
        floatingActionButton = {
            // Customers belong to a business: the button shows once the default one is known.
            if (businessName.value.isNotEmpty()) {
                ExtendedFloatingActionButton(
                    text = { Text(stringResource(R.string.text_customer)) },
                    icon = { Icon(painterResource(R.drawable.ic_baseline_add_24), null) },
                    onClick = remember(onEvent) { AddCustomerClickAction(onEvent) }
                )
            }
        }
    ) { padding ->
        UiModelContent(modifier = Modifier.padding(padding), uiModel = loading.value, showError = true) {
            DashboardContent(customers, query, onEvent, 0, balance, loading, model)()
        }
    }
}

@Composable
fun showCustomerContent(
    customers: LazyPagingItems<Customer>,
    query: State<String>,
    balance: UiModel<GetAccountWiseBalance>,
    uiModel: UiModel<Any>,
    onAction: (KhataDashboardEvent) -> Unit,
    onRetry: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSearchSubmit: (String) -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        balance.data?.let {
            Card(
                Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium)),
                elevation = dimensionResource(R.dimen.elevation_regular)
            ) {
                Column(Modifier.padding(dimensionResource(R.dimen.margin_medium))) {
                    // What the customers took is to be got back; what they paid in, to be given.
                    YouWillGetRow(it.creditGiven)()
                    YouWillGiveRow(it.creditReceived)()
                }
            }
        }
        showSearchBar(query as? MutableState<String>, onSearchSubmit)
        val onItemClick = remember(onQueryChange) { CusDetailsUuidClick(onQueryChange) }
        val itemContent = remember(onItemClick) { CustomerItemContent(onItemClick, 0) }
        LazyColumn(Modifier.fillMaxSize()) {
            items(customers.itemCount) { index ->
                itemContent(this, index, customers[index])
            }
        }
    }
}

/** The search field over the customer list; each change of the text is handed on. */
@Composable
fun showSearchBar(query: MutableState<String>? = null, onQueryChange: (String) -> Unit) {
    val text = query ?: rememberSaveable { mutableStateOf("") }
    OutlinedTextField(
        value = text.value,
        onValueChange = {
            text.value = it
            onQueryChange(it)
        },
        label = { Text(stringResource(R.string.text_search_by_name)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.margin_medium))
    )
}

/** One customer: initials, name and last update, and the balance with the side it is on. */
@Composable
fun showCustomerItem(customer: Customer, onSelect: (CusDetails) -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .clickable(onClick = CustomerSelectAction(onSelect, customer))
            .padding(dimensionResource(R.dimen.margin_medium)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        InitialsAvatar(dimensionResource(R.dimen.icon_size_extra_large), false, customer.customerName)
        Column(Modifier.weight(1f).padding(start = dimensionResource(R.dimen.margin_medium))) {
            Text(customer.customerName, style = MaterialTheme.typography.body1)
            Text(customer.updatedon, style = MaterialTheme.typography.caption)
        }
        Box(contentAlignment = Alignment.CenterEnd) {
            when (customer.flag) {
                "CREDIT_GIVEN" -> YouWillGetRow(customer.final_bal.orEmpty())()
                "CREDIT_RECEIVED" -> YouWillGiveRow(customer.final_bal.orEmpty())()
                else -> Text(customer.final_bal.orEmpty())
            }
        }
    }
}

/** A label in [color] followed by the amount. */
@Composable
fun showAmountRow(label: String, color: Color, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = color, style = MaterialTheme.typography.caption)
        Text(
            stringResource(R.string.symbol_rupees_amount, text),
            color = color,
            style = MaterialTheme.typography.body1,
            modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_small))
        )
    }
}
