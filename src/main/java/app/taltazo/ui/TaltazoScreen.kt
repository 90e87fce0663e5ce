package app.taltazo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.FormField
import app.ui.PhoneFieldState
import app.widget.Button
import app.widget.TopAppBar
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.taltazo.UiTagStatus
import com.renreren.mahaepay_aeps.ui.taltazo.BrilaVexViewModel
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoBuyViewModel
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import com.renreren.model.CheckCustomer
import kotlinx.coroutines.launch

/**
 * The FASTag screen: a top bar over two tabs, recharge (a tag found by vehicle number) and buy (a
 * new tag for a customer found by mobile number). Back is reported as TaltazoEvent.Empty.
 */
@Composable
fun TaltazoScreen(onAction: (TaltazoEvent) -> Unit) {
    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.text_check_taltazo), onBack = { onAction(TaltazoEvent.Empty) })
    }) { padding ->
        Box(Modifier.padding(padding)) { TaltazoTabsContent(onAction)() }
    }
}

/** A tab of the FASTag screen: its title and its page. */
sealed class TaltazoTab(val titleRes: Int, val content: @Composable () -> Unit) {
    class RechargeTab(onAction: (TaltazoEvent) -> Unit) :
        TaltazoTab(R.string.text_taltazo_recharge, { RechargeTabContent(onAction) })

    class BuyTab(onAction: (TaltazoEvent) -> Unit) :
        TaltazoTab(R.string.title_issue_taltazo, { BuyTabContent(onAction) })
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TaltazoTabs(tabs: List<TaltazoTab>, pagerState: PagerState) {
    val scope = rememberCoroutineScope()
    TabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = MaterialTheme.colors.surface) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = LaunchScrollToPageAction(scope, pagerState, index),
                text = taltazoContentLambda(tab)
            )
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TaltazoPager(tabs: List<TaltazoTab>, pagerState: PagerState) {
    HorizontalPager(count = tabs.size, state = pagerState) { page -> tabs[page].content() }
}

/** Vehicle number → checkTagStatus; a found tag opens the recharge amount screen. */
@Composable
private fun RechargeTabContent(onAction: (TaltazoEvent) -> Unit, viewModel: BrilaVexViewModel = viewModel()) {
    val vehicleState = remember { FormField() }
    val loading = remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { model ->
            loading.value = model.loading
            error = if (model.isErrorEnabled) model.error else null
            if (model.isSuccessEnabled) (model.data as? UiTagStatus)?.let { onAction(TaltazoEvent.RechargeEvent(it)) }
        }
    }
    Column(Modifier.fillMaxSize()) {
        ErrorLine(error)
        LazyColumn(content = VehicleLazyColumnContent(vehicleState, loading) { vrn ->
            viewModel.viewModelScope.launch { BrilaVexSubmitCoroutine(viewModel, vrn.trim().uppercase())() }
        })
    }
}

/**
 * Mobile number → checkCustomer; the operations the customer allows (buy a tag or update the
 * profile for a known customer, create one otherwise) lead to the OTP step.
 */
@Composable
private fun BuyTabContent(onAction: (TaltazoEvent) -> Unit, viewModel: TaltazoBuyViewModel = viewModel()) {
    val phoneState = remember { PhoneFieldState() }
    val loading = remember { mutableStateOf(false) }
    val customerId = remember { mutableStateOf(0) }
    var error by remember { mutableStateOf<String?>(null) }
    var operations by remember { mutableStateOf(emptyList<TaltazoCustomerOperation>()) }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { model ->
            loading.value = model.loading
            error = if (model.isErrorEnabled) model.error else null
            val customer = model.data as? CheckCustomer
            operations = when {
                model.isSuccessEnabled && customer != null -> {
                    customerId.value = customer.customerId?.toIntOrNull() ?: 0
                    listOf(TaltazoCustomerOperation.BUY, TaltazoCustomerOperation.UPDATE)
                }
                model.isErrorEnabled -> listOf(TaltazoCustomerOperation.CREATE)
                else -> emptyList()
            }
        }
    }
    val onOperation = CustomerOperationClickHandler(onAction, phoneState, loading, customerId)
    Column(Modifier.fillMaxSize()) {
        ErrorLine(error)
        LazyColumn(content = TaltazoLazyColumnContent(phoneState, loading) { mobile ->
            viewModel.viewModelScope.launch { CheckCustomerJob(viewModel, mobile)() }
        })
        operations.forEach { operation ->
            Button(
                text = operation.label,
                allCaps = false,
                padding = androidx.compose.foundation.layout.PaddingValues(dimensionResource(R.dimen.margin_medium)),
                onClick = { onOperation(operation) }
            )
        }
    }
}

@Composable
private fun ErrorLine(error: String?) {
    if (!error.isNullOrEmpty()) {
        Text(
            error,
            color = MaterialTheme.colors.error,
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium))
        )
    }
}
