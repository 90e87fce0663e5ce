/*
 * Renders a paged history of Umang transactions with Compose. UmangHistoryScreen collects the view
 * model's paged history and wraps it in a pull-to-refresh container that shows the first load
 * error as tappable retry text. It hands the items to HistoryEffects, which lists each one as a
 * TransactionCard and shows a toast for each view-model event. Each card pairs a status badge with
 * the text fields, and a tapped reference ID travels up through callbacks to the clipboard.
 * DateFilterSheet applies the view model's date filter, and requests to open or dismiss the sheet
 * go out to the caller as SheetEvent values.
 */
package app.inject.umang

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.compose.material.icons.filled.DateRange
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.umang.history.UmangHistoryViewModel
import com.renreren.model.UmangTransaction
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.history.CopyableText
import app.history.HeadingText
import app.ui.FormField
import app.ui.RefreshableContent
import app.ui.ValidatedInput
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.common.getStatusColor as statusColor
import app.common.getStatusIcon as statusIcon
import app.widget.TopAppBar as AppTopBar
import app.widget.DateField
import app.widget.Button as PrimaryButton

/**
 * Puts the status badge to the left of the detail column in one row, with a 1dp divider beneath so
 * consecutive cards are visually separated; onDone receives whatever string the details section
 * reports through onSelect.
 */
@Composable
fun TransactionCard(transaction: UmangTransaction, onDone: (String) -> Unit) {
    Column(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.margin_regular),
            end = dimensionResource(R.dimen.margin_regular)
        )
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            TransactionHeader(data = transaction)
            Column {
                TransactionDetails(transaction, onSelect = { onDone(it) })
            }
        }
        Divider(modifier = Modifier.height(1.dp))
    }
}

/**
 * Sheet content for choosing a date range; the input field is remembered so the same instance
 * survives recomposition, while its text is reset from the view model's current label on every
 * recomposition.
 */
@Composable
fun DateFilterSheet(
    viewModel: UmangHistoryViewModel,
    onNavigationEvent: (SheetEvent) -> Unit,
    onClose: () -> Unit
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            val textField: ValidatedInput = remember {
                FormField()
            }
            // When the label is null, the field keeps whatever text it already holds.
            val value = viewModel.dateRangeLabel.value
            value?.let {
                textField.setText(it)
            }

            // Applies the filter first and only then closes, so the sheet is never closed without
            // the filter call having run.
            val onApplyClick: () -> Unit = {
                viewModel.applyFilter()
                onClose()
            }

            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            DateField(
                field = textField,
                label = stringResource(R.string.text_select_date),
                contentPadding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                )
            ) {
                // The date field's callback asks the host to expand the sheet by sending
                // SheetEvent.Expanded.
                onNavigationEvent(SheetEvent.Expanded)
            }
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            PrimaryButton(
                text = stringResource(R.string.text_apply),
                contentPadding = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                )
            ) {
                onApplyClick()
            }
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        }
    }
}

/**
 * Draws a 32dp rounded badge whose background colour and icon both come from the transaction
 * status, so both always reflect the same status value.
 */
@Composable
fun TransactionHeader(data: UmangTransaction) {
    Column {
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))
        Card(
            modifier = Modifier
                .padding(8.dp)
                .size(32.dp)
                .clip(RoundedCornerShape(2))
        ) {
            Column(
                modifier = Modifier.background(statusColor(data.status), RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(statusIcon(data.status)),
                    contentDescription = null,
                    modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular))
                )
            }
        }
    }
}

@Composable
fun TransactionDetails(
    transaction: UmangTransaction,
    onSelect: (String) -> Unit
) {
    // Stacks department, timestamp, service name, agent mobile number and the copyable reference
    // ID, separated by small spacers.
    Column(
        modifier = Modifier
            .padding(dimensionResource(R.dimen.margin_regular))
            .wrapContentHeight()) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (departmentRef, trailingRef) = createRefs()
            HeadingText(
                transaction.departmentName,
                Modifier.constrainAs(departmentRef, remember(trailingRef) { ConstraintBlock(trailingRef) })
            )
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_small))
        Text(text = transaction.txnDateTime,
            style = MaterialTheme.typography.caption)
        VerticalSpacer(dimensionResource(R.dimen.margin_small))
        Text(text = transaction.serviceName,
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.primary))
        VerticalSpacer(dimensionResource(R.dimen.margin_small))
        Column {
            VerticalSpacer()
            Text(text = transaction.agentMobileNo,
                style = MaterialTheme.typography.subtitle2)
            VerticalSpacer()
        }

        // The copyable text hands its string back through onSelect, which TransactionCard forwards
        // to its own onDone.
        CopyableText(transaction.referenceTxnId) { onSelect(it) }
        VerticalSpacer(dimensionResource(R.dimen.margin_small))
    }
}

/**
 * The back arrow reports SheetEvent.Dismissed and the date-filter action reports
 * SheetEvent.Expanded to the caller, which owns the sheet.
 */
@Composable
fun UmangHistoryScreen(model: UmangHistoryViewModel = viewModel(), onNavigation: (SheetEvent) -> Unit) {
    // The cast chain requires LocalContext to be a Hilt fragment context wrapper whose base
    // context is an AppCompatActivity; any other context throws ClassCastException.
    val context = (LocalContext.current as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity

    // The paged flow becomes lazy items whose loadState drives the refresh indicator and error
    // display below.
    val state = model.history.collectAsLazyPagingItems()

    Scaffold(
        topBar = {
            AppTopBar(stringResource(id = R.string.text_umang_history), onBack = {
                onNavigation(SheetEvent.Dismissed)
            }, actions = { DateFilterAction { onNavigation(SheetEvent.Expanded) } })
        }
    ) { paddingValues ->
        // First error among append, prepend and refresh load states
        val errorState = when {
            // Append is checked first, so when more than one load fails the append error wins; for
            // example, refresh=Error(A) with append=Error(B) yields B.
            state.loadState.append is LoadState.Error -> state.loadState.append as LoadState.Error
            state.loadState.prepend is LoadState.Error -> state.loadState.prepend as LoadState.Error
            state.loadState.refresh is LoadState.Error -> state.loadState.refresh as LoadState.Error
            else -> null
        }
        // isRefreshing follows only the refresh load, so append or prepend loading never shows the
        // indicator; tapping the error text calls retry(), swiping calls refresh(), and a null
        // message shows as empty text.
        RefreshableContent(
            modifier = Modifier.padding(paddingValues),
            swipeEnabled = true,
            isError = errorState != null,
            errorContent = {
                Text(
                    text = errorState?.error?.localizedMessage.orEmpty(),
                    modifier = Modifier.clickable { state.retry() }
                )
            },
            isRefreshing = state.loadState.refresh == LoadState.Loading,
            onRefresh = { state.refresh() }
        ) {
            HistoryEffects(model, state, onNavigation)
        }
    }
}

/**
 * Runs the screen's side effects and list body: a toast for each view-model event and one card for
 * each loaded transaction.
 */
@Composable
fun HistoryEffects(model: UmangHistoryViewModel, transactions: LazyPagingItems<Any>, onNavigation: (SheetEvent) -> Unit) {
    val context = LocalContext.current
    val events = rememberFlowWithLifecycle(model.events)
    // Keyed on the flow, the collector restarts only when rememberFlowWithLifecycle yields a
    // different flow instance; each emitted event is shown using its toString().
    LaunchedEffect(
        key1 = events
    ) {
        events.collect {
            Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()
        }
    }
    BoxWithConstraints {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Indexing into transactions lets paging load more as the list scrolls; null
            // placeholders and items that are not UmangTransaction render nothing in their slot.
            items(transactions.itemCount) { index ->
                val transaction = transactions[index] as? UmangTransaction
                if (transaction != null) {
                    TransactionCard(transaction) { referenceTxnId ->
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Copies the reported reference ID to the system clipboard as plain text
                        // with the label referenceTxnId.
                        clipboard.setPrimaryClip(ClipData.newPlainText("referenceTxnId", referenceTxnId))
                    }
                }
            }
        }
    }
}

/** The top bar's filter button: opens the date-range picker. */
@Composable
fun DateFilterAction(onClick: () -> Unit) {
    androidx.compose.material.IconButton(onClick = onClick) {
        androidx.compose.material.Icon(
            androidx.compose.material.icons.Icons.Filled.DateRange,
            contentDescription = stringResource(R.string.text_select_date)
        )
    }
}
