/*
 * Renders the gold passbook. PassBookScreen waits for the bullion rate from the home view model,
 * stores it on the passbook view model and starts one passbook fetch, while a loader overlay wraps
 * PassBookHost. PassBookHost lists paged passbook entries as TransactionDetailsCard rows, each
 * laid out by TransactionItem, and offers a file-type chooser whose choice goes to
 * FileTypeSelectHandler. Download results from the view model's passbookCollector flow are handed
 * to DownloadResultCollector while the host is composed. Invoice and order-detail taps leave the
 * screen through the two callbacks the caller supplies.
 */
package app.gold.passbook2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.LoaderOverlay
import app.common.ui.TransactionStatusIcon
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.common.getStatusColor as statusColor
import app.common.widgets.ClickableLinkText
import app.history.HeadingText
import androidx.compose.foundation.lazy.LazyColumn
import androidx.activity.result.contract.ActivityResultContracts
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.GoldHomeViewModel
import com.renreren.mahaepay_aeps.ui.gold.passBook.GoldPassBookViewModel
import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload
import com.renreren.model.BullionRateDetails
import com.renreren.model.PassbookDetails
import com.renreren.shared.result.UiModel
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.launch

@Composable
fun PassBookScreen(
    model: GoldPassBookViewModel = hiltViewModel(),
    homeModel: GoldHomeViewModel = hiltViewModel(),
    onInvoiceView: (Pair<String, String>) -> Unit,
    onOrderDetailsView: (OrderDetailsPayload) -> Unit
) {
    // The initial non-loading UiModel lets the overlay show its content before the rate flow
    // emits, and rememberFlowWithLifecycle ties collection to the lifecycle.
    val rateState = rememberFlowWithLifecycle(homeModel.detailsState)
        .collectAsState(initial = UiModel(isLoading = false))
    val bullionRate = extractBullionRate(rateState)
    if (bullionRate.isSuccessEnabled) {
        // Clearing the success flag on this same UiModel before launching makes the fetch
        // one-shot. A recomposition that sees this value again skips the block, so the passbook is
        // requested once per successful rate result.
        bullionRate.isSuccessEnabled = false
        bullionRate.data?.let { rate ->
            model.bullionRate = rate
            // The rate is set on the model before the launch, so the loader already sees it. The
            // fetch runs in the view model's scope, so recomposition does not cancel it, and it
            // starts with an empty string argument.
            model.viewModelScope.launch { PassbookRequestLoader(model, "").fetchPassbook() }
        }
    }
    LoaderOverlay(uiModel = bullionRate) {
        PassBookHost(model, onInvoiceView, onOrderDetailsView)
    }

}

/**
 * Returns whatever UiModel the rate flow last emitted; it reads the state's value each time it is
 * called.
 */
fun extractBullionRate(it: State<UiModel<BullionRateDetails>>): UiModel<BullionRateDetails> =
    it.value

@Composable
fun TransactionItem(details: PassbookDetails, onOrderClick: (String) -> Unit) {
    // By default the arrow is a white up arrow. Only a transaction_type of exactly "SELL" switches
    // to a red down arrow, and that colour also tints the amount text.
    var iconColor = Color.White
    var icon = stringResource(R.string.symbol_up_arrow)
    if (details.transaction_type == "SELL") {
        iconColor = Color.Red
        icon = stringResource(R.string.symbol_down_arrow)
    }
    ConstraintLayout(Modifier.fillMaxWidth()) {
        val (title, amount, status, date, orderId, goldOrder) = createRefs()
        // When the weight is null or empty, the title is the transaction type alone. Otherwise,
        // for type "BUY" and weight "1.5", the bracket resource is filled with "1.5 gms" and
        // appended to "BUY".
        HeadingText(
            if (details.gold_weight_in_grams.isNullOrEmpty()) details.transaction_type ?: ""
            else (details.transaction_type ?: "") + stringResource(R.string.text_in_bracket)
                .format(details.gold_weight_in_grams + " gms"),
            Modifier.constrainAs(title) {
                top.linkTo(parent.top, 16.dp)
                start.linkTo(parent.start, 8.dp)
                end.linkTo(amount.start, 8.dp)
                width = Dimension.fillToConstraints
            }
        )
        // The rupee resource receives total_amount followed by the arrow symbol, and the text is
        // pinned to the right edge level with the title.
        Text(
            text = stringResource(R.string.symbol_rupees_amount).format("${details.total_amount} $icon"),
            modifier = Modifier.constrainAs(amount) {
                top.linkTo(title.top, 0.dp)
                end.linkTo(parent.end, 8.dp)
                bottom.linkTo(title.bottom, 0.dp)
            },
            color = iconColor
        )
        Text(
            text = details.transaction_status ?: "",
            modifier = Modifier.constrainAs(status) {
                // Status, date, order id and the gold order row stack below the title in 8 dp
                // steps, with the date sharing the status line at the right edge.
                top.linkTo(title.bottom, 8.dp)
                start.linkTo(title.start, 0.dp)
            },
            style = MaterialTheme.typography.subtitle2.copy(color = statusColor(details.transaction_status ?: ""))
        )
        Text(
            text = details.createdon,
            modifier = Modifier.constrainAs(date) {
                top.linkTo(status.top, 0.dp)
                end.linkTo(parent.end, 8.dp)
                bottom.linkTo(status.bottom, 0.dp)
            },
            style = MaterialTheme.typography.subtitle2
        )
        // The order id link stretches from the status start to the date end and passes the clicked
        // text to onOrderClick.
        ClickableLinkText(
            details.orderid ?: "",
            Modifier.constrainAs(orderId) {
                top.linkTo(status.bottom, 8.dp)
                start.linkTo(status.start, 0.dp)
                end.linkTo(date.end, 0.dp)
                width = Dimension.fillToConstraints
            }
        ) { onOrderClick(it) }
        Row(
            Modifier.constrainAs(goldOrder) {
                top.linkTo(orderId.bottom, 8.dp)
                end.linkTo(orderId.end, 0.dp)
                start.linkTo(orderId.start, 0.dp)
                // Linking the last row to the parent bottom is what gives the ConstraintLayout its
                // height.
                bottom.linkTo(parent.bottom, 0.dp)
                width = Dimension.fillToConstraints
            },
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = stringResource(R.string.text_gold_order_no), style = MaterialTheme.typography.subtitle2)
            Text(text = details.gold_order_no ?: "", style = MaterialTheme.typography.subtitle2)
        }
    }
}

@Composable
fun TransactionDetailsCard(
    details: PassbookDetails?,
    onInvoice: (String) -> Unit,
    onCardClick: (PassbookDetails?) -> Unit,
    onOrderClick: (String) -> Unit
) {
    Column(
        Modifier.padding(
            start = dimensionResource(id = R.dimen.margin_regular),
            end = dimensionResource(id = R.dimen.margin_regular)
        )
    ) {
        // The whole row is clickable and passes details even when they are null, so onCardClick
        // must accept a null entry.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable { onCardClick(details) }
        ) {
            TransactionStatusIcon(details?.transaction_status)
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.margin_regular))
            ) {
                // A null entry still draws the status icon, the spacer and the invoice button, but
                // no transaction text.
                details?.let { TransactionItem(it) { orderId -> onOrderClick(orderId) } }
                VerticalSpacer(dimensionResource(id = R.dimen.margin_small))
                // The invoice button sends gold_order_no, or an empty string when either the entry
                // or the number is null.
                IconButton(
                    onClick = { onInvoice(details?.gold_order_no ?: "") },
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.margin_regular))
                        .size(dimensionResource(id = R.dimen.icon_size_regular))
                        .align(Alignment.End)
                ) {
                    Text(text = stringResource(R.string.text_gold_order_no))
                }
            }
        }
        Divider(Modifier.height(1.dp))
    }

}

@Composable
fun PassBookScaffold(
    model: GoldPassBookViewModel,
    onInvoiceView: () -> Unit,
    onOrderDetailsView: () -> Unit
) {
    // Fills the screen with the string form of the model's bullionRate.
    Surface(Modifier.fillMaxSize()) {
        Text(text = "${model.bullionRate}")
    }
}

@Composable
fun PassBookHost(
    model: GoldPassBookViewModel,
    onInvoiceView: (Pair<String, String>) -> Unit,
    onOrderDetailsView: (OrderDetailsPayload) -> Unit
) {
    val context = LocalContext.current
    // Inside a Hilt fragment the local context wraps the hosting activity
    val activity = (LocalContext.current as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
    val showFilterView = remember { mutableStateOf(false) }
    val showStoreView = remember { mutableStateOf(false) }

    // Whatever the launched activity returns, both view flags are reset to false.
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        showFilterView.value = false
        showStoreView.value = false
    }

    val downloads = rememberFlowWithLifecycle(model.passbookCollector)
    // Because the effect is keyed on the remembered flow, collection restarts only when a new flow
    // instance appears, and it stops when the host leaves composition.
    LaunchedEffect(downloads) {
        downloads.collect(DownloadResultCollector(context))
    }
    val passbookItems = model.passbook.collectAsLazyPagingItems()
    val chooseFileType = remember { mutableStateOf(false) }

    // The history download: "Download", then the file type; the file comes from the portal.
    Column(Modifier.fillMaxSize()) {
    // A right-aligned box holds the download trigger. Tapping it only sets chooseFileType, which
    // shows the dialog below.
    androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_small)), contentAlignment = Alignment.CenterEnd) {
        androidx.compose.foundation.layout.Box(Modifier.clickable { chooseFileType.value = true }) { PassbookComposables.surfaceLambda() }
    }
    if (chooseFileType.value) {
        app.widget.DialogSurface(onDismiss = { chooseFileType.value = false }) {
            Column {
                // Each FileType value gets one button. A tap closes the dialog first, then passes
                // the chosen type to a new FileTypeSelectHandler built for the model.
                com.renreren.shared.util.FileType.values().forEach { type ->
                    androidx.compose.material.TextButton(onClick = { chooseFileType.value = false; FileTypeSelectHandler(model)(type) }) {
                        Text(type.label)
                    }
                }
            }
        }
    }
    // One card per passbook entry: the invoice button opens the invoice, the card its order details.
    LazyColumn(Modifier.fillMaxSize()) {
        // Reading passbookItems by index lets Paging load pages as rows are reached. A
        // placeholder, or any item that is not a PassbookDetails, becomes null and still gets a
        // card.
        items(passbookItems.itemCount) { index ->
            val details = passbookItems[index] as? PassbookDetails
            // onInvoice pairs ext_customer_id with orderid and falls back to the button's order
            // number. For example, a null orderid with gold_order_no "G12" gives (ext_customer_id,
            // "G12"). onOrderClick ignores the clicked text and opens the details for the whole
            // row.
            TransactionDetailsCard(
                details,
                onInvoice = { orderNo -> details?.let { onInvoiceView(Pair(it.ext_customer_id, it.orderid ?: orderNo)) } },
                onCardClick = { item -> OrderDetailsClickAction(item, onOrderDetailsView)() },
                onOrderClick = { item -> details?.let { OrderDetailsClickAction(it, onOrderDetailsView)() } }
            )
        }
    }
    }
}
