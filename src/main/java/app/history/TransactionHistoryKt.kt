/*
 * Builds the Compose transaction history screen: a scaffold with a top bar and a filter chip,
 * above a paged, swipe-refreshable list of transaction cards. showScreen collects the view model's
 * paging flow and forces a refresh each time it enters composition. It then hands the
 * LazyPagingItems to showTransactionList, which also collects the view model's mail flow and
 * passes each emitted pair to sendMail. Each card joins a status tile, a constraint-based detail
 * block and action icons. Taps travel up as HistoryEvent values through onNavigationEvent, except
 * copying a transaction id, which goes straight to viewModel.copyTransactionId.
 */
package app.history

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.foundation.lazy.items
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.history.TransactionHistoryViewModel
import com.renreren.shared.result.AppException
import app.ui.showEmptyState as ErrorMessage
import app.ui.UiModelContent as StatefulContent
import app.ui.Spacer as VerticalSpacer
import app.ui.screenBackground as appBackground
import app.common.getStatusColor
import app.common.getStatusIcon
import app.ui.rememberFlowWithLifecycle
import app.common.sendMail
import app.widget.TopAppBar as AppTopBar
import app.transaction.UiTransactionData
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.flow.collect

/**
 * Shows the amount through the R.string.symbol_rupees_amount format string, with amount as its
 * argument, in bold 15sp h4 text. The modifier is required because showTransactionDetails passes
 * its ConstraintLayout constraints through it.
 */
@Composable
fun showAmount(amount: String, modifier: Modifier) {
    androidx.compose.material.Text(
        text = stringResource(R.string.symbol_rupees_amount, amount),
        style = androidx.compose.material.MaterialTheme.typography.h4.copy(
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        ),
        modifier = modifier
    )
}

/**
 * Bordered, elevated chip that shows the current filter label. A tap anywhere on the card calls
 * onFilterChange, which defaults to doing nothing.
 */
@Composable
fun showFilterBar(
    filter: String,
    onFilterChange: () -> Unit = {}
) {
    Box(
        contentAlignment = Alignment.Center,
        content = {
            Card(
                modifier = Modifier.clickable { onFilterChange() },
                shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
                border = BorderStroke(
                    1.dp,
                    MaterialTheme.colors.onBackground.copy(alpha = 0.95f)
                ),
                elevation = dimensionResource(R.dimen.elevation_large)
            ) {
                androidx.compose.material.Text(
                    text = filter,
                    modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular)),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontStyle = FontStyle.Normal
                    )
                )
            }
        }
    )
}

/**
 * Status tile whose background colour and icon both come from data.status, through getStatusColor
 * and getStatusIcon. Modifier order matters here: padding(8.dp) comes before size(32.dp), so the
 * tile takes 48dp of space and shows a 32dp clipped face.
 */
@Composable
fun showDetailsCard(data: UiTransactionData) {
    Column(
        content = {
            VerticalSpacer(dimensionResource(R.dimen.margin_medium))
            Card(
                modifier = Modifier
                    .padding(8.dp)
                    .size(32.dp)
                    .clip(RoundedCornerShape(2.dp))
            ) {
                // Status-coloured tile with the status icon centred in it
                Column(
                    modifier = Modifier.background(getStatusColor(data.status), RectangleShape),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon has no content description; the status text in
                    // showTransactionDetails carries the same information in words.
                    Image(
                        painter = painterResource(getStatusIcon(data.status)),
                        contentDescription = null
                    )
                }
            }
        }
    )
}

/**
 * Title text in body2 style; as with showAmount, the modifier carries the constraints set by the
 * caller.
 */
@Composable
fun showTitle(title: String, modifier: Modifier) {
    Text(
        text = title,
        style = MaterialTheme.typography.body2,
        modifier = modifier
    )
}

/**
 * Right-aligned row of action icons. Each tap wraps the whole row's data in a HistoryEvent and
 * passes it to onEvent, which showTransactionCard wires to onNavigationEvent. The check on
 * receiptFlag is an exact, case-sensitive string compare, so "yes" or "NO" hides the receipt
 * button. The mail button is always shown.
 */
@Composable
fun showActions(data: UiTransactionData, onEvent: (HistoryEvent) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            // The receipt action is only offered when the transaction has one
            if (data.receiptFlag == "YES") {
                // DetailEvent carries the full UiTransactionData, so the handler has every field
                // without looking the transaction up again.
                IconButton(
                    onClick = {
                        onEvent(
                            HistoryEvent.DetailEvent(data)
                        )
                    },
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 8.dp),
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Receipt,
                            contentDescription = null
                        )
                    }
                )
            }
            IconButton(
                onClick = {
                    onEvent(
                        HistoryEvent.MailEvent(data)
                    )
                },
                modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 8.dp),
                content = {
                    Icon(
                        imageVector = Icons.Filled.Email,
                        contentDescription = null
                    )
                }
            )
        }
    )
}

/**
 * Top-level screen. It reads the paging flow from the view model and refreshes it whenever it
 * enters composition. The filter chip emits FilterEvent, the top bar's navigation click emits
 * RetryEvent, and the list receives the same onNavigationEvent callback for card actions.
 */
@Composable
fun showScreen(
    viewModel: TransactionHistoryViewModel,
    onNavigationEvent: (HistoryEvent) -> Unit
) {
    // The context is captured once here and handed to the list, which uses it to send mail, show
    // toasts and copy transaction ids.
    val context = LocalContext.current
    // The screen is hosted in a Hilt fragment, whose context wraps the activity
    val activity = (LocalContext.current as ViewComponentManager.FragmentContextWrapper)
        .baseContext as AppCompatActivity
    // Use collectAsLazyPagingItems() to observe as a lazy paging list with loading state
    val pagingItems = viewModel.transactionsFlow.collectAsLazyPagingItems()
    // The view model outlives this tab (it is shared with the filter page): reload on each showing.
    LaunchedEffect(Unit) { pagingItems.refresh() }
    // The content lambda applies the Scaffold's paddingValues, so the list starts below the top
    // bar instead of under it.
    androidx.compose.material.Scaffold(
        modifier = Modifier.fillMaxSize().appBackground(),
        topBar = {
            AppTopBar(
                title = stringResource(R.string.text_transaction_history),
                actions = {
                    showFilterBar(filter = viewModel.filterLabel) {
                        // The chip label is viewModel.filterLabel as read during this composition;
                        // choosing a new filter is left to whoever handles FilterEvent.
                        onNavigationEvent(HistoryEvent.FilterEvent)
                    }
                },
                onNavigationClick = { onNavigationEvent(HistoryEvent.RetryEvent) }
            )
        },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                // The same pagingItems instance that the LaunchedEffect above refreshes is passed
                // down, so the refresh and the list's load states refer to one pager.
                showTransactionList(
                    viewModel = viewModel,
                    context = context,
                    lazyPagingItems = pagingItems,
                    onNavigationEvent = onNavigationEvent
                )
            }
        }
    )
}

/**
 * Row with the "transaction" label on the left and the id on the right. Both the copy icon and the
 * id text call onClick with transactionId, so a tap on either one starts the copy.
 */
@Composable
fun showTransactionId(
    transactionId: String,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        content = {
            Text(
                text = stringResource(R.string.text_transaction),
                modifier = Modifier,
                style = MaterialTheme.typography.subtitle2
            )
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The copy icon has no content description. Its size comes from
                // R.dimen.icon_size_smallest.
                Icon(
                    imageVector = Icons.Filled.ContentCopy,
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.icon_size_smallest))
                        .clickable { onClick(transactionId) }
                )
                // SelectionContainer also allows the id to be selected by long-press, while a
                // plain tap on the text triggers the copy callback.
                SelectionContainer {
                    Text(
                        text = transactionId,
                        modifier = Modifier.clickable { onClick(transactionId) },
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            }
        }
    )
}

/**
 * Renders the paged list inside StatefulContent and chooses between error, refreshing and list
 * content from lazyPagingItems.loadState. Swipe-to-refresh calls lazyPagingItems.refresh(). Mail
 * requests coming from the view model are sent from here.
 */
@Composable
fun showTransactionList(
    viewModel: TransactionHistoryViewModel,
    context: Context,
    lazyPagingItems: LazyPagingItems<UiTransactionData>,
    onNavigationEvent: (HistoryEvent) -> Unit
) {
    // Each emitted pair is handed to the mail client together with the screen title
    val mailEvents = rememberFlowWithLifecycle(viewModel.mailEventFlow)
    // The effect is keyed on the flow returned by rememberFlowWithLifecycle, so collection
    // restarts only when that flow instance changes. collect then suspends for as long as the
    // effect is active.
    LaunchedEffect(mailEvents) {
        // Each pair is passed as the third and fourth arguments of sendMail. The second argument
        // is always the R.string.text_renreren_transaction_history string, and any error text
        // reported by sendMail is shown as a short toast.
        mailEvents.collect { messagePair ->
            sendMail(
                context,
                context.getString(R.string.text_renreren_transaction_history),
                messagePair.first,
                messagePair.second
            ) { error -> Toast.makeText(context, error, Toast.LENGTH_SHORT).show() }
        }
    }
    // Handle loading errors using LoadState: append, then prepend, then refresh
    val errorState = when {
        // The first matching branch wins. For example, if both append and refresh are
        // LoadState.Error, the append error is the one kept in errorState and shown.
        lazyPagingItems.loadState.append is LoadState.Error ->
            lazyPagingItems.loadState.append as LoadState.Error
        lazyPagingItems.loadState.prepend is LoadState.Error ->
            lazyPagingItems.loadState.prepend as LoadState.Error
        lazyPagingItems.loadState.refresh is LoadState.Error ->
            lazyPagingItems.loadState.refresh as LoadState.Error
        else -> null
    }
    // isError is true when any of append, prepend or refresh has failed, not only the initial
    // refresh.
    val isError = errorState != null
    // Only refresh loading drives the refresh indicator, so loading more pages at the end of the
    // list does not show it.
    val isLoading = lazyPagingItems.loadState.refresh == LoadState.Loading
    StatefulContent(
        swipeRefreshEnabled = true,
        isError = isError,
        errorContent = {
            if (errorState != null) {
                val error = errorState.error
                // The error slot draws a message only when the failure is an AppException; for any
                // other throwable this lambda composes nothing.
                if (error is AppException) {
                    // A null message becomes an empty string. Retry calls lazyPagingItems.retry(),
                    // which re-runs the failed load rather than reloading from the start.
                    ErrorMessage(
                        message = error.message ?: "",
                        onRetry = { lazyPagingItems.retry() }
                    )
                }
            }
        },
        isRefreshing = isLoading,
        onRefresh = {
            lazyPagingItems.refresh()
        },
        content = {
            BoxWithConstraints {
                // Rows are laid out by index over itemCount, and each card receives the copy
                // callback bound to this screen's context.
                LazyColumn {
                    // Reading lazyPagingItems[index] can return null, for example for a
                    // placeholder; such an index composes nothing, so no card appears for it.
                    items(lazyPagingItems.itemCount) { index ->
                        lazyPagingItems[index]?.let { data ->
                            showTransactionCard(
                                data = data,
                                onNavigationEvent = onNavigationEvent,
                                onClick = { transactionId ->
                                    viewModel.copyTransactionId(context, transactionId)
                                }
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Four-row layout. The title and amount sit on the first row, and the status and date on the
 * second. The transaction id spans from the status start to the date end on the third row. The
 * type label and module label span that same width on the last row, which is tied to the parent
 * bottom.
 */
@Composable
fun showTransactionDetails(
    data: UiTransactionData,
    onClick: (String) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // One reference is created for each of the six constrained children below.
        val (titleRef, amountRef, statusRef, dateRef, transactionIdRef, typeRef) = createRefs()
        showTitle(
            title = data.title,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top, 16.dp)
                start.linkTo(parent.start, 8.dp)
                // The title's end is linked to the amount's start, and its width fills to those
                // constraints. A long title therefore wraps before the amount instead of running
                // under it.
                end.linkTo(amountRef.start, 8.dp)
                width = Dimension.fillToConstraints
            }
        )
        showAmount(
            amount = data.amount,
            modifier = Modifier.constrainAs(amountRef) {
                // With top and bottom both linked to the title, the amount is centred vertically
                // on the title line and pinned to the right edge.
                top.linkTo(titleRef.top, 0.dp)
                end.linkTo(parent.end, 8.dp)
                bottom.linkTo(titleRef.bottom, 0.dp)
            }
        )
        // The status is shown in words and tinted with the same getStatusColor result as the tile
        // in showDetailsCard.
        Text(
            text = data.status,
            modifier = Modifier.constrainAs(statusRef) {
                top.linkTo(titleRef.bottom, 8.dp)
                start.linkTo(titleRef.start, 0.dp)
            },
            style = MaterialTheme.typography.subtitle2.copy(color = getStatusColor(data.status))
        )
        Text(
            text = data.date,
            modifier = Modifier.constrainAs(dateRef) {
                // The date is centred vertically on the status text and pinned to the right edge,
                // mirroring how the amount sits against the title.
                top.linkTo(statusRef.top, 0.dp)
                end.linkTo(parent.end, 8.dp)
                bottom.linkTo(statusRef.bottom, 0.dp)
            },
            style = MaterialTheme.typography.subtitle2
        )
        showTransactionId(
            transactionId = data.transactionId,
            modifier = Modifier.constrainAs(transactionIdRef) {
                top.linkTo(statusRef.bottom, 8.dp)
                start.linkTo(statusRef.start, 0.dp)
                // The id row's end is linked to the date's end, and its width fills to
                // constraints. Its SpaceBetween arrangement can then push the id to the right
                // edge.
                end.linkTo(dateRef.end, 0.dp)
                width = Dimension.fillToConstraints
            },
            onClick = { onClick(it) }
        )
        Row(
            modifier = Modifier.constrainAs(typeRef) {
                top.linkTo(transactionIdRef.bottom, 8.dp)
                end.linkTo(transactionIdRef.end, 0.dp)
                start.linkTo(transactionIdRef.start, 0.dp)
                // Linking the last row's bottom to the parent closes the vertical chain. The
                // layout's height then follows the four rows and their 8dp gaps.
                bottom.linkTo(parent.bottom, 0.dp)
                width = Dimension.fillToConstraints
            },
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.text_transaction_type),
                style = MaterialTheme.typography.subtitle2
            )
            // The right-hand value is data.module.label, shown beside the transaction type label.
            Text(
                text = data.module.label,
                style = MaterialTheme.typography.subtitle2
            )
        }
    }
}

/**
 * One list row. The status tile sits on the left; the details, a small spacer and the action icons
 * are stacked on the right; a 1dp divider follows below. The horizontal padding comes from
 * R.dimen.margin_regular.
 */
@Composable
fun showTransactionCard(
    data: UiTransactionData,
    onNavigationEvent: (HistoryEvent) -> Unit,
    onClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.margin_regular),
            end = dimensionResource(R.dimen.margin_regular)
        ),
        content = {
            Row(modifier = Modifier.fillMaxWidth()) {
                showDetailsCard(data = data)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                ) {
                    // onClick reaches showTransactionId unchanged; the lambda only forwards the
                    // id.
                    showTransactionDetails(data = data, onClick = { onClick(it) })
                    VerticalSpacer(dimensionResource(R.dimen.margin_small))
                    showActions(data = data, onEvent = onNavigationEvent)
                }
            }
            androidx.compose.material.Divider(modifier = Modifier.height(1.dp))
        }
    )
}
