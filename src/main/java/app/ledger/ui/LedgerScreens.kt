/*
 * Builds the credit ledger screens in Compose: a scaffold whose top bar picks a date range, opens
 * a filter card and offers an export menu, above a paged list of ledger entries with
 * pull-to-refresh and an error view. Entries flow from the view model's paging flow through one
 * LazyPagingItems object. That object feeds the list, decides whether export is offered, supplies
 * the first load error and drives refreshes. Each row is a TransactionItem, made of a coloured
 * mode badge (TransactionHeader) and a text block (TransactionDetails), and a tapped order id
 * travels up through onClick.
 */
package app.ledger.ui

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.ledger.CreditLedgerViewModel
import com.renreren.model.HistoryData
import com.renreren.shared.result.UiModel
import com.google.android.material.datepicker.MaterialDatePicker
import app.ui.RefreshableContent
import app.ui.Spacer as VerticalSpacer
import transaction.TransactionTypeStyle.color as modeColor
import transaction.TransactionTypeStyle.icon as modeIcon
import app.ui.rememberFlowWithLifecycle as rememberFlow
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.interceptor.StringUtils
import app.history.CopyableText
import app.history.showTitle
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.requestStoragePermission
import com.renreren.shared.util.FileType
import kotlinx.coroutines.flow.map

/**
 * Hosts the ledger; the context cast expects to run inside a Hilt fragment wrapper whose base
 * context is an AppCompatActivity, and it is needed because the date picker must be shown on that
 * activity's supportFragmentManager.
 */
@Composable
fun CreditLedgerScreen(
    model: CreditLedgerViewModel = viewModel(),
    onNavigation: (CreditLedgerEvent) -> Unit
) {
    // The Hilt fragment context wraps the hosting activity
    val activity = (LocalContext.current as ViewComponentManager.FragmentContextWrapper)
        .baseContext as AppCompatActivity
    // Collected once per composition and shared by the top bar, the refresh logic and
    // LedgerContent, so they all see the same paging snapshot and load states.
    val lazyItems = model.historyResults.collectAsLazyPagingItems()
    // The filter and export flags are remembered so they survive recomposition, but they reset to
    // false when the screen leaves composition.
    val showFilter = remember { mutableStateOf(false) }
    val showExport = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_credit_ledger),
                actions = {
                    IconButton(onClick = {
                        val picker = MaterialDatePicker.Builder.dateRangePicker().build()
                        picker.addOnPositiveButtonClickListener { selection ->
                            model.setDateRange(selection.first, selection.second)
                            // Refresh invalidates the pages already loaded, so the list reloads
                            // after the model takes the new range; selection holds the start and
                            // end of the range as UTC epoch milliseconds.
                            lazyItems.refresh()
                        }
                        picker.show(activity.supportFragmentManager, null)
                    }) {
                        Icon(imageVector = Icons.Default.DateRange, contentDescription = null)
                    }
                    // The filter sheet (TransactionLedgerScreens.kt) and, while entries are listed, the report's file types.
                    IconButton(onClick = { showFilter.value = true }) {
                        Icon(Icons.Default.FilterList, contentDescription = stringResource(R.string.text_filter))
                    }
                    if (lazyItems.itemCount > 0) {
                        // Opens the export menu below; this button and the menu exist only while
                        // itemCount is above zero, so an empty ledger offers no export.
                        IconButton(onClick = { showExport.value = true }) {
                            Icon(Icons.Default.Share, contentDescription = stringResource(R.string.text_download))
                        }
                        // Expanded state lives in showExport; dismissing the menu and picking an
                        // item both clear it, so the menu never stays open after a choice.
                        DropdownMenu(expanded = showExport.value, onDismissRequest = { showExport.value = false }) {
                            // One menu entry per FileType constant, in declaration order; the
                            // chosen type is passed as the second half of the pair given to
                            // requestStoragePermission along with an ExportFileHandler built on
                            // the same model.
                            FileType.values().forEach { type ->
                                DropdownMenuItem(onClick = {
                                    showExport.value = false
                                    requestStoragePermission(activity, true to type, ExportFileHandler(model)) {}
                                }) { Text(type.label) }
                            }
                        }
                    }
                },
                onBack = {
                    onNavigation(CreditLedgerEvent.Refresh)
                }
            )
        }
    ) { padding ->
        val resultState by rememberFlow(model.resultState)
            .collectAsState(initial = UiModel(isLoading = false))

        // First paging error found, checking append, prepend and then refresh
        val error = lazyItems.loadState.append as? LoadState.Error
            ?: lazyItems.loadState.prepend as? LoadState.Error
            ?: lazyItems.loadState.refresh as? LoadState.Error

        // Swipe and refresh share the paging state: the spinner shows exactly while the refresh
        // load state is Loading, and a swipe restarts loading from the paging source.
        RefreshableContent(
            modifier = Modifier.Companion.padding(padding),
            swipeEnabled = true,
            isError = error != null,
            errorContent = {
                LedgerMessage(message = error?.error?.message ?: "")
            },
            isRefreshing = lazyItems.loadState.refresh == LoadState.Loading,
            onRefresh = { lazyItems.refresh() }
        ) {
            // resultState starts as a non-loading UiModel until the model's resultState flow
            // emits.
            LedgerContent(model, lazyItems, resultState, onNavigation)
        }
        // Kept composed while closed (no size, no semantics) so the sheet's fields stay across its openings.
        Card(modifier = if (showFilter.value) Modifier.fillMaxWidth().padding(padding) else Modifier.size(0.dp).clearAndSetSemantics {}, elevation = 8.dp) {
            CreditLedgerScreen(model, onNavigation) { showFilter.value = false }
        }
    }

}

/**
 * Draws a 32dp rounded square tinted and iconed by data.mode, so the badge's colour matches the
 * amount colour used in TransactionDetails.
 */
@Composable
fun TransactionHeader(data: HistoryData) {
    Column {
        VerticalSpacer(dimensionResource(R.dimen.margin_medium))

        Card(
            modifier = Modifier.Companion
                .padding(8.dp)
                .size(32.dp)
                .clip(RoundedCornerShape(2.dp))
        ) {
            // The column carries the mode colour as its background, so the whole card face is
            // tinted and the icon sits centred on it.
            Column(
                modifier = Modifier.Companion.background(modeColor(data.mode), RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Companion.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(modeIcon(data.mode)),
                    contentDescription = null,
                    modifier = Modifier.Companion.padding(
                        dimensionResource(R.dimen.margin_regular)
                    )
                )
            }
        }
    }
}

/**
 * Lays out status, amount, date, balance, order id and description for one entry; only the order
 * id reports taps, through onClick.
 */
@Composable
fun TransactionDetails(data: HistoryData, onClick: (String) -> Unit) {
    Column(
        modifier = Modifier.Companion
            .padding(dimensionResource(R.dimen.margin_regular))
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Companion.Start,
    ) {
        ConstraintLayout(
            modifier = Modifier.Companion.fillMaxWidth()
        ) {
            // Two references let the status and the amount be placed relative to each other on one
            // line.
            val (status, amount) = createRefs()

            showTitle(
                data.displayStatus(),
                Modifier.Companion.constrainAs(status) {
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(parent.start, 0.dp)
                    // Linking the status end to the amount start with fillToConstraints gives the
                    // status only the width left over, so a long status wraps instead of running
                    // under the amount.
                    end.linkTo(amount.start, 8.dp)
                    width = Dimension.fillToConstraints
                }
            )

            Text(
                text = StringUtils.formatCurrency(data.amount, stringResource(R.string.symbol_rupees)),
                modifier = Modifier.Companion.constrainAs(amount) {
                    // Top and bottom are both tied to the status, which centres the amount on it
                    // vertically; for a 40dp status and a 20dp amount, the amount sits 10dp below
                    // the status top.
                    top.linkTo(status.top, 0.dp)
                    end.linkTo(parent.end, 8.dp)
                    bottom.linkTo(status.bottom, 0.dp)
                },
                style = MaterialTheme.typography.h4.copy(
                    color = modeColor(data.mode),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                ),
            )
        }

        VerticalSpacer(dimensionResource(R.dimen.margin_small))

        Text(text = data.addedon, style = MaterialTheme.typography.caption)

        VerticalSpacer(dimensionResource(R.dimen.margin_small))

        // Reads as the balance label, then " : ", then the balance formatted with the rupee symbol
        // resource.
        Text(
            text = stringResource(R.string.text_balance)
                    + " : " + StringUtils.formatCurrency(data.balance, stringResource(R.string.symbol_rupees)),
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.secondary),
        )

        VerticalSpacer(dimensionResource(R.dimen.margin_small))

        // A tap passes the order id up, and LedgerContent copies it.
        CopyableText(data.orderid, onCopy = { onClick(it) })

        VerticalSpacer(dimensionResource(R.dimen.margin_small))

        Column {
            Divider()

            VerticalSpacer()

            Text(text = data.description, style = MaterialTheme.typography.subtitle2)

            VerticalSpacer()
        }
    }
}

/**
 * Wraps one entry as a row with regular start and end margins and ends it with a 1dp divider.
 */
@Composable
fun TransactionItem(data: HistoryData, onClick: (String) -> Unit) {
    Column(
        modifier = Modifier.Companion
            .padding(
                start = dimensionResource(R.dimen.margin_regular),
                end = dimensionResource(R.dimen.margin_regular)
            )
    ) {
        Row(
             modifier = Modifier.Companion
                 .fillMaxWidth()
        ) {
            // The badge is measured first at its own size, so the details column's fillMaxWidth
            // takes only the width that remains in the row.
            TransactionHeader(
                data
            )

            Column(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                // The 8dp top padding lowers the text block against the badge, which has its own
                // medium spacer above it.
                TransactionDetails(data, onClick = { onClick(it) })
            }

        }

        Divider(
            modifier = Modifier.Companion.height(1.dp)
        )
    }
}

/**
 * Shows the paged entries and, while composed, collects the model's historyFlow in a side effect;
 * the uiModel parameter is not read in this body.
 */
@Composable
fun LedgerContent(
    model: CreditLedgerViewModel,
    lazyItems: LazyPagingItems<HistoryData>,
    uiModel: UiModel<*>,
    onNavigation: (CreditLedgerEvent) -> Unit
) {
    val context = LocalContext.current
    val messages = rememberFlow(model.historyFlow)
    // Keyed on the remembered flow, so collection starts once and restarts only if that flow
    // instance changes, not on every recomposition. Each report address is offered for download.
    LaunchedEffect(messages) {
        // The cast to Pair<String, String> is applied lazily to each emission as it is collected,
        // inside the effect's coroutine scope.
        LedgerScreenEffect(messages.map { @Suppress("UNCHECKED_CAST") (it as Pair<String, String>) }, context).invoke(this)
    }
    // Hosts the list inside constraints, so it is laid out at the width given by the refreshable
    // content.
    BoxWithConstraints {
        LazyColumn(
            modifier = Modifier.Companion.fillMaxWidth()
        ) {
            // Reading lazyItems[index] also tells paging which position is being shown, so it
            // loads further pages near the end; a null slot (a placeholder not yet loaded) draws
            // nothing.
            items(lazyItems.itemCount) { index ->
                lazyItems[index]?.let { data ->
                    // A tapped order id is copied, as the ledger's rows do (LedgerTextAction).
                    TransactionItem(data = data, onClick = LedgerTextAction(context))
                }
            }
        }
    }
}
