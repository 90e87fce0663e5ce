/*
 * Renders a customer's khata profile: a top bar with a reminder action, a header and balance card,
 * a date-range filter, and a paged transaction list with add and delete flows.
 * CustomerProfileScreen hosts the scaffold and passes its padding to ProfileScaffoldLambda, which
 * collects the view model's streams and calls CustomerProfileContent. The content holds the dialog
 * and date state and sends filter, refresh, select and delete requests to
 * CustomerProfileViewModel. Taps become callbacks that the caller maps to CustomerProfileEvent
 * values. Smaller composables draw the date buttons, the credit-type picker, each transaction row
 * and the header.
 */
package app.khata.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import com.renreren.mahaepay_aeps.ui.khata.customer.profile.CustomerProfileViewModel
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import com.renreren.model.Transactiondata
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.KhataCreditType
import com.renreren.mahaepay_aeps.R
import components.HeaderWithCard
import app.ui.HorizontalSpacer
import app.ui.IconWithText
import app.ui.ShimmerBox as LoadingPlaceholder
import components.PagingLazyColumn
import components.ProfileAvatar
import app.ui.Spacer as VerticalSpacer
import components.getCreditTypeColor
import components.getCreditTypeIcon
import components.getCreditTypeLabel
import theme.HeaderTextColor
import app.interceptor.StringUtils.formatAmount
import app.interceptor.StringUtils.getInitials
import app.widget.DialogSurface
import app.widget.AlertDialog as DialogWithTitle
import androidx.compose.material.TextButton
import kotlinx.coroutines.flow.collectLatest
import app.widget.TopAppBar

/**
 * Screen entry point. The view model defaults to the one viewModel() scopes to the current owner,
 * and all navigation leaves through onNavigationEvent; back in the top bar sends ClearEvent.
 */
@Composable
fun CustomerProfileScreen(
    model: CustomerProfileViewModel = viewModel(),
    onNavigationEvent: (CustomerProfileEvent) -> Unit
) {

    // The reminder action reads customerState directly and stays disabled while its data is null,
    // so SetReminderEvent is only sent with a loaded customer. The body is delegated to
    // ProfileScaffoldLambda with the scaffold's inner padding.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.text_khata),
                onBackClick = { onNavigationEvent(CustomerProfileEvent.ClearEvent) },
                actions = {
                    // A reminder or due date goes to the customer shown.
                    val customer = model.customerState.collectAsState().value.data
                    TextButton(enabled = customer != null, onClick = { customer?.let { onNavigationEvent(CustomerProfileEvent.SetReminderEvent(it)) } }) {
                        Text(stringResource(R.string.text_manage_reminder), color = MaterialTheme.colors.onPrimary)
                    }
                }
            )
        }
    ) { innerPadding ->

        ProfileScaffoldLambda(model, onNavigationEvent).invoke(innerPadding)
    }
}

/**
 * Body for the profile. It owns scroll, date, filter and type-picker state, but the delete-dialog
 * flag is owned by the caller and passed in. Every side effect goes through
 * customerProfileViewModel or the callbacks.
 */
@Composable
fun CustomerProfileContent(
    model: UiModel<CusDetails>,
    customerProfileViewModel: CustomerProfileViewModel,
    showDeleteDialog: MutableState<Boolean>,
    onBack: () -> Unit,
    onTxnSelected: (Transactiondata) -> Unit,
    onEdit: () -> Unit,
    onDatePick: () -> Unit,
    onCreditTypeChange: (KhataCreditType) -> Unit,
    transactions: LazyPagingItems<Transactiondata>,
) {
    val listState = rememberLazyListState()
    // rememberSaveable keeps the type picker open across activity recreation, while the date and
    // error flags below use plain remember and start over then.
    val showTxnTypeSheet = rememberSaveable { mutableStateOf(false) }
    val dateError = remember { mutableStateOf(false) }
    val startDate = remember { mutableStateOf("") }
    val endDate = remember { mutableStateOf("") }

    // Picked range: first is the start date, second the end date
    val dateRange = customerProfileViewModel.dateRangeLiveData.observeAsState().value
    // While the LiveData holds a pair, every composition copies it into the two date states and
    // clears the error, so a picked range hides the "not selected" message. Before the first pick
    // both stay empty and the buttons show their labels.
    if (dateRange != null) {
        startDate.value = dateRange.first
        endDate.value = dateRange.second
        dateError.value = false
    }
    // Set true by onFilter and never cleared in this file; it switches the filter button from
    // yellow to the primary color.
    val filter = remember { mutableStateOf(false) }


    Box(modifier = Modifier.fillMaxSize()) {
        Column {
            // The header and summary card need loaded, error-free data. Otherwise a shimmer box of
            // the same dp_180 height holds the space, so the filter row and list keep their
            // position when loading ends.
            if (!model.loading && !model.isErrorEnabled) {
                HeaderWithCard(
                    header = { CustomerHeaderContent(model) },
                    card = { CustomerSummaryCard(model, onEdit) },
                    height = dimensionResource(R.dimen.dp_180),
                    onBackClick = { onBack() }
                )
            } else {
                LoadingPlaceholder {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.dp_180))
                    )
                }
            }

            // The filter only runs when a start date exists; then the filter flag is set and the
            // view model refilters the list.
            DateRangeFilter(
                onDatePick = onDatePick,
                startDate = startDate,
                endDate = endDate,
                filter = filter,
                onFilter = {
                    filter.value = true
                    customerProfileViewModel.filterTransactions()
                },
                error = dateError
            )

            // Set by DateRangeFilter when filtering is tried with no start date; cleared by a
            // valid filter tap or by a range arriving from the LiveData.
            if (dateError.value) {
                Text(
                    text = stringResource(R.string.error_date_range_not_selected),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.error,
                    textAlign = TextAlign.Center
                )
            }

            Box {
                // onRefresh goes to the view model's refresh, not to transactions.refresh(); the
                // floating button only opens the type picker.
                PagingLazyColumn(
                    state = listState,
                    items = transactions,
                    floatingContent = {
                        FloatingActionButton(onClick = { showTxnTypeSheet.value = true }) {
                            Icon(Icons.Default.Add, contentDescription = stringResource(R.string.text_add_txn))
                        }
                    },
                    onRefresh = { customerProfileViewModel.refresh() },
                ) {
                    // A slot whose item is still null, such as a paging placeholder, renders
                    // nothing until its page arrives.
                    items(transactions.itemCount) { index ->
                        val transactiondata = transactions[index]
                        if (transactiondata != null) {
                            // true asks for deletion, false opens the transaction
                            TransactionItem(transactiondata) { isDelete ->
                                if (isDelete) {
                                    // The view model is told which row first, because
                                    // deleteTransaction takes no argument and is only called later
                                    // from the dialog's confirm button.
                                    customerProfileViewModel.selectTransaction(transactiondata)
                                    showDeleteDialog.value = true
                                } else {
                                    onTxnSelected(transactiondata)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Confirm closes the dialog before asking the view model to delete; dismiss only closes
        // it.
        if (showDeleteDialog.value) {
            DialogWithTitle(
                title = stringResource(R.string.alert_delete),
                showConfirm = true,
                onConfirm = {
                    showDeleteDialog.value = false
                    customerProfileViewModel.deleteTransaction()
                },
                onDismiss = { showDeleteDialog.value = false },
            )
        }

        // The picker closes before onCreditTypeChange fires; as its flag is saveable, leaving it
        // true would reopen it when the screen is recreated.
        if (showTxnTypeSheet.value) {
            DialogSurface(onDismiss = { showTxnTypeSheet.value = false }) {
                TransactionTypeSelector { creditType ->
                    showTxnTypeSheet.value = false
                    onCreditTypeChange(creditType)
                }
            }
        }
    }
}


/**
 * Row of From and To buttons plus a round filter button. Only startDate is checked: with start
 * empty, error becomes true and onFilter is not called; with start set and end empty, the filter
 * still runs.
 */
@Composable
fun DateRangeFilter(
    onDatePick: () -> Unit,
    startDate: MutableState<String>,
    endDate: MutableState<String>,
    filter: MutableState<Boolean>,
    onFilter: () -> Unit,
    error: MutableState<Boolean>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.margin_regular),
                end = dimensionResource(R.dimen.margin_regular)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This weighted row fills whatever width the unweighted filter box leaves, and its two
        // cards split that width evenly with weight 1f each.
        Row(
            modifier = Modifier.weight(0.9f),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Card(
                modifier = Modifier
                    .weight(1f)
                    .padding(dimensionResource(R.dimen.margin_regular)),
                border = BorderStroke(
                    dimensionResource(id = R.dimen.stroke_small),
                    MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
                )
            ) {
                // Both buttons call the same onDatePick; which state gets which date is decided by
                // the pair from dateRangeLiveData, not by the button tapped.
                DatePickerButton(onDatePick, startDate, stringResource(R.string.text_from_date))
            }
            Card(
                modifier = Modifier
                    .weight(1f)
                    .padding(dimensionResource(R.dimen.margin_regular)),
                border = BorderStroke(
                    dimensionResource(id = R.dimen.stroke_small),
                    MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
                )
            ) {
                DatePickerButton(onDatePick, endDate, stringResource(R.string.text_to_date))
            }
        }

        Box(contentAlignment = Alignment.CenterEnd) {
            IconButton(
                onClick = {
                    if (startDate.value.isNotEmpty()) {
                        error.value = false
                        onFilter()
                    } else {
                        error.value = true
                    }

                },
                modifier = Modifier
                    .size(dimensionResource(R.dimen.icon_size_large))
                    .padding(
                        start = dimensionResource(R.dimen.margin_regular),
                        end = dimensionResource(R.dimen.margin_regular)
                    )
                    .clip(CircleShape)
                    .background(if (filter.value) MaterialTheme.colors.primary else Color.Yellow)
            ) {
                // The tint follows the same filter flag as the background: onSurface on yellow
                // before any filter, surface on primary after.
                Image(
                    painter = painterResource(R.drawable.ic_filter),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        if (filter.value) MaterialTheme.colors.surface else MaterialTheme.colors.onSurface
                    )
                )
            }
        }
    }

}

/**
 * Shows label until dateText is non-empty, then the date string itself. A click only calls
 * onDatePick and never writes dateText.
 */
@Composable
fun DatePickerButton(onDatePick: () -> Unit, dateText: MutableState<String>, label: String) {
    OutlinedButton(
        onClick = { onDatePick() },
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.button_height_large)),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.onSurface
        )
    ) {
        Text(text = if (dateText.value.isEmpty()) label else dateText.value)
    }
}

/**
 * Hands the chosen type to onSelectTxnType and closes nothing itself; the caller hides the dialog.
 * CREDIT_GIVEN is shown with the due icon and label, CREDIT_RECEIVED with the received ones.
 */
@Composable
fun TransactionTypeSelector(onSelectTxnType: (KhataCreditType) -> Unit) {
    Column(
        modifier = Modifier.padding(
            top = dimensionResource(id = R.dimen.margin_large),
            bottom = dimensionResource(id = R.dimen.margin_regular)
        )
    ) {
        Text(
            text = stringResource(R.string.text_choose_txn_type),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_large)),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_regular)))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .padding(dimensionResource(R.dimen.margin_medium)),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The whole column is clickable, so icon and caption form one tap target.
            Column(
                modifier = Modifier.clickable { onSelectTxnType(KhataCreditType.CREDIT_GIVEN) },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_due),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_60))
                )
                VerticalSpacer()
                Text(
                    text = stringResource(R.string.due),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.subtitle1
                )
            }
            HorizontalSpacer()
            Column(
                modifier = Modifier.clickable { onSelectTxnType(KhataCreditType.CREDIT_RECEIVED) },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_received),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_60))
                )
                VerticalSpacer()
                Text(
                    text = stringResource(R.string.received),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
    }
}

/**
 * One row per transaction: onClick(false) opens it, onClick(true) asks for deletion. The delete
 * IconButton handles its own click, so tapping it does not also fire the row's open click.
 */
@Composable
fun TransactionItem(transactiondata: Transactiondata, onClick: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_medium))
            .clickable { onClick(false) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight 3f this section takes the width left after the amount column and delete
        // button, which the Row measures first.
        Row(
            modifier = Modifier
                .weight(3f)
                .wrapContentWidth(Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the label helper returns empty for a credit type, icon and label are both left
            // out and only amount and date show. Icon and text share one color from
            // getCreditTypeColor.
            val creditTypeLabel = getCreditTypeLabel(transactiondata.creditType)
            if (creditTypeLabel.isNotEmpty()) {
                Image(
                    painter = painterResource(getCreditTypeIcon(transactiondata.creditType)),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.icon_size_extra_smaller)),
                    colorFilter = ColorFilter.tint(getCreditTypeColor(transactiondata.creditType))
                )
                Text(
                    text = creditTypeLabel,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_medium)),
                    color = getCreditTypeColor(transactiondata.creditType),
                    style = MaterialTheme.typography.body1
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // The amount goes through formatAmount together with the rupee symbol resource;
                // the exact format is up to that helper.
                Text(
                    text = formatAmount(transactiondata.amount, stringResource(R.string.symbol_rupees)),
                    modifier = Modifier.align(Alignment.End),
                    style = MaterialTheme.typography.h4.copy(fontSize = 18.sp)
                )
                Text(
                    text = transactiondata.transactionDate,
                    modifier = Modifier.align(Alignment.End),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle2
                )
            }
            IconButton(
                onClick = { onClick(true) },
                modifier = Modifier.padding(start = 8.dp, end = 8.dp)
            ) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }
        }
    }

}

/**
 * Balance direction card. "CREDIT_GIVEN" gives "You'll Get" in the primary color,
 * "CREDIT_RECEIVED" gives "You'll Give" in the error color, and a null or other flag gives an
 * empty caption. A tap anywhere calls onClick, which the caller wires to customer editing.
 */
@Composable
fun CustomerSummaryCard(model: UiModel<CusDetails>, onClick: () -> Unit) {
    // Though remembered, checked is overwritten on every composition below, so it only mirrors
    // whether the flag equals "CREDIT_GIVEN".
    val checked = remember { mutableStateOf(false) }
    val flagText :String

    when(model.data?.flag){
        "CREDIT_GIVEN" -> {
            flagText = "You'll Get"
        }
        "CREDIT_RECEIVED" -> {
            flagText = "You'll Give"
        }
        else ->{
            flagText = ""
        }
    }
    checked.value = model.data?.flag == "CREDIT_GIVEN"


    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.card_height_small)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.round_corner_medium)),
        elevation = dimensionResource(R.dimen.elevation_regular)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onClick() }
                .padding(dimensionResource(R.dimen.margin_regular)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = flagText,
                color = if (checked.value) MaterialTheme.colors.primary else MaterialTheme.colors.error
            )
        }
    }
}

/**
 * Customer header with avatar, name, a decorative edit icon, email and mobile. A null name or
 * mobile shows empty text.
 */
@Composable
fun CustomerHeaderContent(
    details: UiModel<CusDetails>
) {
    // True only for a non-null, non-empty image string; null data or a null image gives false.
    val hasImage = details.data?.image?.isNotEmpty() ?: false
    // Shows the photo when there is one, else the initials of the name
    val avatar = if (hasImage) details.data?.image else getInitials(details.data?.name)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // isImage tells ProfileAvatar whether data is an image reference or initials; a null
            // avatar becomes "".
            ProfileAvatar(
                size = dimensionResource(R.dimen.icon_size_extra_large),
                isImage = hasImage,
                textStyle = MaterialTheme.typography.body2,
                data = avatar ?: ""
            )
            HorizontalSpacer()
            Column(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.margin_small),
                    end = dimensionResource(R.dimen.margin_regular)
                )
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = details.data?.name ?: "",
                        color = HeaderTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
                    )
                    HorizontalSpacer()
                    Image(
                        painter = painterResource(R.drawable.ic_edit),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.icon_size_double_extra_smaller)),
                        colorFilter = ColorFilter.tint(HeaderTextColor)
                    )
                }
                VerticalSpacer(dimensionResource(R.dimen.margin_extra_small))
                val email = details.data?.email
                // An email that is null or empty shows " N/A", leading space included, on one
                // ellipsized line.
                IconWithText(
                    modifier = Modifier.wrapContentSize(),
                    text = if (email.isNullOrEmpty()) " N/A" else details.data?.email!!,
                    textColor = Color.LightGray,
                    iconColor = Color.LightGray,
                    icon = R.drawable.ic_mail,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Unlike the email line, the mobile line sets no maxLines or overflow.
                IconWithText(
                    modifier = Modifier.wrapContentSize(),
                    text = details.data?.mobile ?: "",
                    textColor = Color.LightGray,
                    iconColor = Color.LightGray,
                    icon = R.drawable.ic_contact
                )
            }
        }
    }
}
