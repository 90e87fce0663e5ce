/*
 * Compose screens for the purchase order history. The top-level screen wraps the host in a
 * Scaffold and a loader overlay. The host resolves the hosting activity, collects the view model's
 * paged history and hands both to the list. Each order is drawn as a summary card whose body is a
 * constraint layout wired by this package's constraint classes: title and amount on the first
 * line, status and date under them, then the order id and an actions row. The filter scaffold
 * gives the filter sheet one remembered field and one validator.
 */
package app.history2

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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.quaritec.history.QuaritecHistoryViewModel
import com.renreren.model.PurchasedOrderHistory
import app.quaritec.QuaritecHomeEvent
import app.ui.FormField as InputField
import app.ui.LoaderOverlay
import app.ui.MenuTitle
import app.ui.ValidatedInput
import app.ui.Spacer as VerticalSpacer
import app.common.getStatusColor as transactionStatusColor
import app.history.showTitle
import app.history.showTransactionId
import dagger.hilt.android.internal.managers.ViewComponentManager

@Composable
fun PurchaseHistoryScreen(
    model: QuaritecHistoryViewModel = hiltViewModel(),
    listener: (QuaritecHomeEvent) -> Unit
) {
    // The Scaffold's inner padding goes to the overlay so the list is laid out inside the
    // scaffold's insets.
    Scaffold { padding ->
        LoaderOverlay(Modifier.padding(padding)) {
            HistoryScreenHost(
                model,
                listener
            )
        }
    }
}

@Composable
fun OrderHistoryItem(
    order: PurchasedOrderHistory,
    onTransactionIdClick: (String) -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // The refs are created before any child, so a constraint object can point to a sibling
        // declared later; for example, the title ends at amountRef before the amount is composed.
        val (titleRef, amountRef, statusRef, dateRef, orderIdRef, actionsRef) = createRefs()

        // The title is composed only when product is non-null, and reads as the category, a spaced
        // hyphen, then the product.
        order.product?.let {
            showTitle(
                title = order.category + " - " + it,
                modifier = Modifier.constrainAs(titleRef, ProductTextConstraint(amountRef))
            )
        }

        // The rupee format string from resources takes the total's toString() as its argument.
        val total = String.format(
            stringResource(R.string.symbol_rupees_amount),
            order.totalAmount.toString()
        )
        Text(
            text = total,
            modifier = Modifier.constrainAs(amountRef, AmountConstraint(titleRef))
        )

        // A null status shows as empty text, and the same empty string is passed to the colour
        // lookup.
        Text(
            text = order.transactionStatus ?: "",
            modifier = Modifier.constrainAs(statusRef, StatusConstraint(titleRef)),
            style = MaterialTheme.typography.subtitle2.copy(
                color = transactionStatusColor(order.transactionStatus ?: "")
            )
        )

        order.transactionDate?.let {
            Text(
                text = it,
                modifier = Modifier.constrainAs(dateRef, DateConstraint(statusRef)),
                style = MaterialTheme.typography.subtitle2
            )
        }

        // A null order id is shown as empty; taps on it go through OrderIdClickHandler to the
        // caller's callback.
        showTransactionId(
            transactionId = order.orderId ?: "",
            modifier = Modifier.constrainAs(orderIdRef, OrderIdConstraint(statusRef, dateRef)),
            onClick = OrderIdClickHandler(onTransactionIdClick)
        )

        Row(
            modifier = Modifier.constrainAs(actionsRef, ActionConstraint(orderIdRef)),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
        }
    }
}

@Composable
fun OrderSummaryCard(
    history: PurchasedOrderHistory?,
    onOrderClick: (PurchasedOrderHistory) -> Unit,
    onTransactionIdClick: (String) -> Unit
) {

    Column(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.margin_regular),
            end = dimensionResource(R.dimen.margin_regular)
        )
    ) {
        Row(modifier = Modifier.fillMaxWidth().clickable { }) {
            MenuTitle(history?.transactionStatus ?: "")
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.margin_regular))
            ) {
                // With a null history the card still shows an empty status title and the chevron,
                // but no item body.
                history?.let { OrderHistoryItem(it, onTransactionIdClick) }
                VerticalSpacer(dimensionResource(R.dimen.margin_small))
                // The chevron reports the whole order to onOrderClick and does nothing when
                // history is null.
                IconButton(
                    onClick = { history?.let(onOrderClick) },
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.margin_regular))
                        .size(dimensionResource(R.dimen.icon_size_regular))
                        .align(Alignment.End)
                ) {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            }
        }
        Divider(modifier = Modifier.height(1.dp))
    }
}

@Composable
fun HistoryScaffold(
    viewModel: QuaritecHistoryViewModel,
    onDateSelect: () -> Unit,
    onApply: () -> Unit,
) {

    // remember keeps one InputField and one ValidatedInput across recompositions, so the filter
    // sheet receives the same instances each time.
    val inputField = remember { InputField() }
    val inputValidation = remember { ValidatedInput() }

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        HistoryFilterSheetContent(
            viewModel,
            onDateSelect,
            inputField,
            onApply,
            inputValidation
        )
    }
}

@Composable
fun HistoryScreenHost(
    viewModel: QuaritecHistoryViewModel,
    onEvent: (QuaritecHomeEvent) -> Unit,
) {
    val context = LocalContext.current
    // Hilt wraps the fragment context; the hosting activity is its base context
    val activity = (LocalContext.current as ViewComponentManager.FragmentContextWrapper)
        .baseContext as AppCompatActivity

    // Collecting the paged flow here gives the list lazy paging items that update as new pages
    // load.
    val filteredAmountHistory = viewModel.purchaseHistory.collectAsLazyPagingItems()

    BoxWithConstraints {
        PurchaseHistoryList(
            filteredAmountHistory,
            onEvent,
            context,
            viewModel,
            activity
        )
    }
}
