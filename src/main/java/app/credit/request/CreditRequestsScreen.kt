package app.credit.request

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import com.renreren.model.CreditRequestListItem
import creditrequest.RequestCreditEvent
import credit2.ApproveRejectCreditRequestPayload

/**
 * The credit requests (readable form of the decompiled RequestCreditScreen pieces): the tab of
 * requests addressed to this agent, each pending one approved (for the amount requested) or
 * rejected after the transaction PIN (VerifyPIN type 1), and the tab of the agent's own requests.
 */
@Composable
fun CreditRequestsScreen(
    viewModel: RequestCreditViewModel = viewModel(),
    onNavigationEvent: (RequestCreditEvent) -> Unit,
) {
    val context = LocalContext.current
    val tab = rememberSaveable { mutableStateOf(0) }
    val incoming = viewModel.creditListState.collectAsLazyPagingItems()
    val own = viewModel.requestListState.collectAsLazyPagingItems()
    // A confirmed PIN step has sent the decision: the list reloads to show the request's new state.
    val pinLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) incoming.refresh()
    }
    LaunchedEffect(viewModel) {
        viewModel.resultFlow.collect { uiModel ->
            val payload = uiModel.data
            if (uiModel.isSuccessEnabled && payload is ApproveRejectCreditRequestPayload) {
                uiModel.isSuccessEnabled = false
                pinLauncher.launch(Intent(context, VerifyPINActivity::class.java)
                    .putExtras(bundleOf("DATA" to payload, "TYPE" to 1)))
            }
        }
    }
    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.title_request_credit), onBack = { onNavigationEvent(RequestCreditEvent.Back) })
    }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            TabRow(selectedTabIndex = tab.value) {
                Tab(tab.value == 0, { tab.value = 0 }, text = { Text(stringResource(R.string.text_approve_request)) })
                Tab(tab.value == 1, { tab.value = 1 }, text = { Text(stringResource(R.string.title_request_credit)) })
            }
            val items = if (tab.value == 0) incoming else own
            LazyColumn(Modifier.fillMaxSize().padding(dimensionResource(R.dimen.margin_small))) {
                items(items.itemCount) { index ->
                    items[index]?.let { item ->
                        CreditRequestRow(item, review = tab.value == 0,
                            onApprove = {
                                // The decision approves the amount the agent asked for.
                                item.amountApproved = item.amountRequested
                                viewModel.approveRejectRequestedAmount(item, true)
                            },
                            onReject = { viewModel.approveRejectRequestedAmount(item, false) })
                    }
                }
            }
        }
    }
}

/** One request: who asked whom, the amount, its state and date; pending ones under review get Approve and Reject. */
@Composable
private fun CreditRequestRow(item: CreditRequestListItem, review: Boolean, onApprove: () -> Unit, onReject: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_small))) {
        Column(Modifier.padding(dimensionResource(R.dimen.margin_regular))) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(if (review) item.requestedBy else item.requestedTo.orEmpty(), style = MaterialTheme.typography.subtitle1)
                Text("\u20B9 " + item.amountRequested, style = MaterialTheme.typography.subtitle1)
            }
            Text(stringResource(R.string.text_status) + ": " + item.requestStatus)
            Text(item.addedOn, style = MaterialTheme.typography.caption)
            if (review && item.requestStatus == "PENDING") {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onReject) { Text(stringResource(R.string.text_reject)) }
                    TextButton(onClick = onApprove) { Text(stringResource(R.string.text_accept)) }
                }
            }
        }
    }
}
