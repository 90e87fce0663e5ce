package receipt

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.widget.topBarHeight
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.interceptor.StringUtils.valueOrNa
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R
import com.renreren.model.AdditionalReceiptData
import com.renreren.model.Receipt
import com.renreren.shared.util.ReceiptAction

/** The receipt as a scrolling list: summary, detail rows, reason of a failure and the logo. */
@Composable
internal fun ReceiptBody(
    receipt: Receipt,
    action: ReceiptAction,
    onCopy: (String) -> Unit,
    onAction: (ReceiptAction) -> Unit,
    onAdditionalDetails: () -> Unit
) {
    ReceiptScaffoldContent(receipt, action, onAction, onCopy, onAdditionalDetails)
}

/**
 * The receipt without its retry and additional-details buttons, as shared or printed. The share
 * screen scrolls it in a NestedScrollView, which leaves its height unbounded: bounded far beyond a
 * receipt, the list is as tall as all its items, and the printed picture holds the whole receipt.
 */
@Composable
internal fun ReceiptDetails(receipt: Receipt, onActionClick: (String) -> Unit) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .heightIn(max = 10_000.dp)
            .padding(dimensionResource(id = R.dimen.margin_regular))
    ) {
        ReceiptLazyContent(receipt, ReceiptAction.NONE, {}, onActionClick, {})
    }
}

/** The transaction status in its colour: green for success, red for failure, amber otherwise. */
@Composable
fun StatusLabel(status: String) {
    val color = when (status) {
        "success" -> Color(0xFF2E7D32)
        "failed" -> MaterialTheme.colors.error
        else -> Color(0xFFF9A825)
    }
    Text(
        text = status.replaceFirstChar { it.uppercase() },
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h6,
        color = color
    )
}

/** Offers the receipt's follow-up action (retry) for a transaction that did not succeed. */
@Composable
internal fun RetryButton(action: ReceiptAction, status: String, onActionSelected: (ReceiptAction) -> Unit) {
    if (status != "success") {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            TextButton(onClick = ActionClickHandler(onActionSelected, action), content = ReceiptComposables.retryButton)
        }
    }
}

@Composable
fun NameAddressSection(name: String, address: String) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = name, style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Bold)
        Text(text = address, style = MaterialTheme.typography.caption, textAlign = TextAlign.Center)
    }
}

/** Order id (tap to copy) and the transaction time. */
@Composable
fun TransactionRow(orderId: String, timer: String, onOrderIdChanged: (String) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = orderId,
            modifier = Modifier.clickable { onOrderIdChanged(orderId) },
            style = MaterialTheme.typography.body2,
            fontWeight = FontWeight.Bold
        )
        Text(text = timer, style = MaterialTheme.typography.caption)
    }
}

@Composable
fun RupeeAmount(amount: String) {
    Text(
        text = stringResource(R.string.text_receipt_amount_rupee, amount),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h4
    )
}

@Composable
internal fun DetailRow(key: String, value: String) {
    SummaryRow(key, value)
}

@Composable
internal fun SummaryRow(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(id = R.dimen.margin_small)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label, style = MaterialTheme.typography.body2)
        Text(text = value, style = MaterialTheme.typography.body2, fontWeight = FontWeight.Bold, textAlign = TextAlign.End)
    }
}

@Composable
fun PoweredByLogo(url: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        Image(
            painter = rememberImagePainter(url),
            contentDescription = null,
            modifier = Modifier.height(32.dp)
        )
    }
}

/** The bill's additional details, one row each. */
@Composable
internal fun TransactionList(data: List<AdditionalReceiptData>) {
    LazyColumn(modifier = Modifier.fillMaxWidth(), content = ReceiptDetailsLazyListBuilder(data))
}

@Composable
internal fun AdditionalDataRow(data: AdditionalReceiptData) {
    SummaryRow(data.parameterName, data.value.valueOrNa())
}

/**
 * A sheet whose title bar rests at the bottom of a [maxWidth] x [maxHeight] box and that covers
 * the box as [progress] goes from 0 to 1; tapping the title bar calls [onClick].
 */
@Composable
internal fun TitledSheet(
    progress: Float,
    maxWidth: Int,
    maxHeight: Int,
    title: String,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
    onClick: () -> Unit
) {
    val barHeight = with(LocalDensity.current) { topBarHeight.toPx() }
    val width = with(LocalDensity.current) { maxWidth.toDp() }
    val height = with(LocalDensity.current) { maxHeight.toDp() }
    Surface(
        modifier = Modifier
            .size(width, height)
            .graphicsLayer { translationY = (1f - progress) * (maxHeight - barHeight) },
        elevation = elevation,
        color = MaterialTheme.colors.surface
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(topBarHeight)
                    .clickable(onClick = onClick)
                    .padding(horizontal = dimensionResource(id = R.dimen.margin_regular)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = title, style = MaterialTheme.typography.subtitle1, fontWeight = FontWeight.Bold)
            }
            content()
        }
    }
}

/** Title-bar tap of the additional-info sheet: closes an open sheet, else asks for it to open. */
@OptIn(ExperimentalMaterialApi::class)
internal class ReceiptSheetToggleAction(
    private val scope: CoroutineScope,
    private val openRequested: MutableState<Boolean>,
    private val sheetState: SwipeableState<SheetState>,
) : () -> Unit {
    override fun invoke() {
        if (sheetState.currentValue == SheetState.Open) {
            ReceiptSheetCloseLauncher(scope, openRequested, sheetState)()
        } else {
            openRequested.value = true
        }
    }
}
