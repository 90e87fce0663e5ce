/*
 * Shows the details of one OrderHistory record as a scrolling list of three cards.
 * OrderDetailScreen collects the view model's uiState flow and passes each emitted UiModel to
 * OrderDetailBody. OrderDetailBody unpacks the record and stacks TransactionStatusCard,
 * OrderItemCard and OrderSummaryCard in that order. The cards only read the record they are given,
 * and their status colors come from getStatusColor, imported under the alias statusColor. The top
 * bar's back click is reported to the caller through onNavigation as OrderDetailEvent.Close, and
 * no other card or control calls onNavigation.
 */
package app.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import order.OrderDetailEvent
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.Spacer as VerticalSpacer
import app.ui.screenBackground as screenModifier
import app.common.getStatusColor as statusColor
import app.widget.TopAppBar
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.quaritec.order.detail.OrderDetailViewModel
import com.renreren.model.OrderHistory
import com.renreren.shared.result.UiModel
import java.util.Locale

/**
 * Screen for Order Detail
 * Contains top bar and the order content.
 */
@Composable
fun OrderDetailScreen(
    model: OrderDetailViewModel = viewModel(),
    onNavigation: (OrderDetailEvent) -> Unit
) {
    // The back action in the top bar is reported to the caller as OrderDetailEvent.Back. This
    // screen does no navigation itself.
    Scaffold(
        modifier = Modifier.fillMaxSize().screenModifier(),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.title_baazzar),
                onBackClick = { onNavigation(OrderDetailEvent.Close) }
            )
        }) { padding ->
        Surface(modifier = Modifier.fillMaxSize()) {
            // collectAsState subscribes to the view model's uiState while this screen is composed,
            // and reading .value here recomposes the body with each new UiModel. showStatus is
            // fixed to true, so this screen always shows the status message line in
            // TransactionStatusCard.
            OrderDetailBody(model = model.uiState.collectAsState().value, showStatus = true)
        }
    }
}

/**
 * Composable for the payment information and shipping information cards.
 *
 * @param data The order history data.
 */
@Composable
fun OrderSummaryCard(data: OrderHistory) {
    // Stacks the payment card and the shipping card vertically, with a margin_medium spacer
    // between them.
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
        ) {
            // The clickable modifier has an empty handler, so tapping the card gives press
            // feedback but triggers nothing.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { },
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_medium)),
                elevation = dimensionResource(id = R.dimen.elevation_regular)
            ) {
                Column {
                    Text(
                        text = stringResource(id = R.string.text_payment_information),
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular)),
                        style = MaterialTheme.typography.h4.copy(fontSize = 14.sp),
                    )
                    // Each payment row puts its label at the left edge and its value at the right
                    // edge, because SpaceBetween pushes the two Text children apart.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(id = R.dimen.margin_small)),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = stringResource(id = R.string.text_base_amount),
                            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_small)),
                            style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                        )
                        // The symbol_rupees_amount format string receives the raw amount through
                        // toString(). Kotlin's toString() on a null value yields the text "null",
                        // so a missing amount is printed that way instead of being hidden.
                        Text(
                            text = stringResource(id = R.string.symbol_rupees_amount, data.amount.toString()),
                            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_small)),
                            style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(id = R.dimen.margin_small)),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = stringResource(id = R.string.text_delivery_charges),
                            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_small)),
                            style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                        )
                        Text(
                            text = stringResource(
                                id = R.string.symbol_rupees_amount,
                                data.deliveryCharges.toString()
                            ),
                            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_small)),
                            style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(dimensionResource(id = R.dimen.margin_small)),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = stringResource(id = R.string.text_net_payable_amount),
                            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_small)),
                            style = MaterialTheme.typography.h4.copy(fontSize = 14.sp),
                        )
                        // Net payable is the sum of amount and delivery charges when both are numeric
                        val amount = when {
                            // This branch runs only when both strings parse as numbers, so the
                            // later !! calls succeed. For example, amount "1200" and delivery
                            // "50.5" add up to 1250.5, which formats as "1,250.50". Locale.US
                            // fixes the grouping comma and the decimal point whatever the device
                            // locale is.
                            data.amount?.toDoubleOrNull() != null && data.deliveryCharges?.toDoubleOrNull() != null ->
                                String.format(
                                    Locale.US,
                                    "%,.2f",
                                    data.amount!!.toDouble() + data.deliveryCharges?.toDouble()!!
                                )
                            // When only the amount parses, for example delivery charges null or
                            // non-numeric, the amount alone is shown, so "999" becomes "999.00".
                            // When the amount does not parse, the currency string is filled with
                            // no number at all.
                            data.amount?.toDoubleOrNull() != null ->
                                String.format(Locale.US, "%,.2f", data.amount!!.toDouble())
                            else -> ""
                        }
                        Text(
                            text = stringResource(id = R.string.symbol_rupees_amount, amount),
                            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_small)),
                            style = MaterialTheme.typography.h4.copy(fontSize = 14.sp),
                        )
                    }
                }
            }
        }
        // margin_medium sets the gap between the payment card and the shipping card.
        VerticalSpacer(dimensionResource(id = R.dimen.margin_medium))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { },
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_medium)),
                elevation = dimensionResource(id = R.dimen.elevation_regular)
            ) {
                // Padding is applied once on this column, so the shipping lines do not each carry
                // their own margin like the payment rows do.
                Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular))) {
                    Text(
                        text = stringResource(id = R.string.text_shipping_info),
                        style = MaterialTheme.typography.h4.copy(fontSize = 14.sp),
                    )
                    VerticalSpacer()
                    // The name line is left out entirely when name is null, rather than showing a
                    // placeholder.
                    data.name?.let {
                        Text(
                            text = it,
                            style = MaterialTheme.typography.body2.copy(fontSize = 14.sp),
                        )
                    }
                    // The address line appears only when address is non-null. City, state and
                    // pincode are then joined to it with commas and no spaces, and they are not
                    // null-checked one by one.
                    data.address?.let {
                        Text(
                            text = "${stringResource(id = R.string.text_address)}: " +
                                    "$it,${data.city},${data.state},${data.pincode}",
                            style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                        )
                    }
                    // Mobile and email are always shown, even when the values are null, in which
                    // case string interpolation prints "null".
                    Text(
                        text = "${stringResource(id = R.string.text_mobile)}: ${data.phone}",
                        style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                    )
                    Text(
                        text = "${stringResource(id = R.string.text_email)}: ${data.email}",
                        style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                    )
                    Row {
                        Text(
                            text = "${stringResource(id = R.string.text_shipping_status)}: ",
                            style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                        )
                        // Both the text and the color come from shippingStatus. When it is null,
                        // toString() gives "null" for the text and an empty string is passed to
                        // statusColor for the color.
                        Text(
                            text = data.shippingStatus.toString(),
                            style = MaterialTheme.typography.body1.copy(
                                color = statusColor(data.shippingStatus ?: ""),
                                fontSize = 14.sp
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Composable for the order information section with the ordered item.
 *
 * @param data The order history data.
 */
@Composable
fun OrderItemCard(data: OrderHistory) {
    // Lays out the order header, then a two-column row with the date and AWB number on the left
    // and the current status on the right, then a divider and the product row with its logo.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_medium)),
        elevation = dimensionResource(id = R.dimen.elevation_regular)
    ) {
        Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular))) {
            Text(
                text = stringResource(id = R.string.text_order_information),
                style = MaterialTheme.typography.h4.copy(fontSize = 14.sp),
            )
            VerticalSpacer()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    Text(
                        text = stringResource(id = R.string.text_order_date),
                        style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                    )
                    // A null transactionDate falls back to the text_n_a resource. The AWB number
                    // below uses the same fallback.
                    Text(
                        text = data.transactionDate ?: stringResource(id = R.string.text_n_a),
                        style = MaterialTheme.typography.body2,
                    )
                    VerticalSpacer()
                    Text(
                        text = stringResource(id = R.string.text_awb_number),
                        style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                    )
                    Text(
                        text = data.awbNumber ?: stringResource(id = R.string.text_n_a),
                        style = MaterialTheme.typography.body2,
                    )
                }
                Column {
                    Text(
                        text = stringResource(id = R.string.text_current_status),
                        style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                    )
                    // The status text falls back to text_n_a when currentStatus is null. Its color
                    // is still looked up, with an empty string passed in place of the null.
                    Text(
                        text = data.currentStatus ?: stringResource(id = R.string.text_n_a),
                        style = MaterialTheme.typography.body2.copy(
                            color = statusColor(data.currentStatus ?: "")
                        ),
                    )
                }
            }
            VerticalSpacer()
            Divider()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.background)
            ) {
                Row {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        VerticalSpacer(dimensionResource(id = R.dimen.margin_small))
                        // The Coil painter loads logoUrl and shows ic_placeholder both while
                        // loading and when the load fails, so a broken image and a pending image
                        // look the same.
                        Image(
                            painter = rememberImagePainter(
                                data = data.logoUrl,
                                builder = {
                                    placeholder(R.drawable.ic_placeholder)
                                    error(R.drawable.ic_placeholder)
                                }
                            ),
                            contentDescription = stringResource(id = R.string.text_avatar),
                            modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_extra_extra_extra_large)),
                            contentScale = ContentScale.Fit
                        )
                    }
                    Column {
                        VerticalSpacer(dimensionResource(id = R.dimen.margin_small))
                        // Category and product are each shown only when non-null, so the text
                        // column shrinks when either is absent.
                        data.category?.let {
                            Text(
                                text = it,
                                modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular)),
                                style = MaterialTheme.typography.h4.copy(fontSize = 14.sp),
                            )
                        }
                        data.product?.let {
                            Text(
                                text = it,
                                modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular)),
                                style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(dimensionResource(id = R.dimen.margin_small)),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // The quantity is joined by plain string concatenation, so a null
                            // quantity appears as "Qty null"-style text after the label.
                            Text(
                                text = stringResource(id = R.string.text_qty) + " " + data.quantity,
                                modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular)),
                                style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                            )
                            // This shows the raw amount string unformatted. The net payable figure
                            // in OrderSummaryCard goes through "%,.2f", so the same order can show
                            // "1200" here and "1,200.00" there.
                            Text(
                                text = stringResource(id = R.string.symbol_rupees_amount, data.amount.toString()),
                                modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_regular)),
                                style = MaterialTheme.typography.body1.copy(fontSize = 14.sp),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Composable for the transaction status section.
 *
 * @param data The order history data.
 * @param showStatus Whether to show the transaction status message.
 */
@Composable
fun TransactionStatusCard(data: OrderHistory, showStatus: Boolean) {
    // The card's colored body uses transactionStatus both for its background and, when showStatus
    // is true, for its headline message.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_medium)),
        elevation = dimensionResource(id = R.dimen.elevation_regular)
    ) {
        // The status color fills the whole column behind the content, which is why every Text
        // inside is styled white.
        Column(
            modifier = Modifier
                .background(statusColor(data.transactionStatus), RectangleShape)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer()
            if (showStatus) {
                val status = data.transactionStatus
                // The match is exact and case-sensitive. "SUCCESS" shows the thank-you text and
                // "FAILED" shows the apology. Any other value, such as "PENDING" or "success",
                // falls to text_your_order with the raw status substituted into it.
                Text(
                    text = when (status) {
                        "SUCCESS" -> stringResource(id = R.string.text_thank_you_message)
                        "FAILED" -> stringResource(id = R.string.text_sorry_order_could_not_be_processed)
                        else -> stringResource(id = R.string.text_your_order, data.transactionStatus)
                    },
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_small)),
                    style = MaterialTheme.typography.h4.copy(color = Color.White, fontSize = 14.sp),
                )
            }
            // The transaction id line is shown whatever showStatus is, with orderid interpolated
            // after the label.
            Text(
                text = "${stringResource(id = R.string.text_transaction_id)} ${data.orderid}",
                modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_small)),
                style = MaterialTheme.typography.body1.copy(color = Color.White, fontSize = 14.sp),
            )
            // The date line is omitted when transactionDate is null, unlike OrderItemCard, which
            // shows text_n_a instead.
            data.transactionDate?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_small)),
                    style = MaterialTheme.typography.body1.copy(color = Color.White, fontSize = 14.sp),
                )
            }
            VerticalSpacer()
        }
    }
}

/**
 * Body content of the order detail view.
 *
 * @param model The state model.
 * @param showStatus Whether the transaction status message is shown.
 */
@Composable
fun OrderDetailBody(
    model: UiModel<*>,
    showStatus: Boolean
) {
    // The UiModel payload is cast to a nullable OrderHistory. A null payload makes the function
    // return before the LazyColumn, so nothing is drawn. A non-null payload of another type makes
    // the cast throw a ClassCastException.
    val data = model.data as OrderHistory? ?: return
    // The three cards are separate lazy items, composed in the order status, item, then summary as
    // the list scrolls into view, all inside margin_regular padding.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = R.dimen.margin_regular))
    ) {
        item { TransactionStatusCard(data, showStatus) }
        item { OrderItemCard(data) }
        item { OrderSummaryCard(data) }
    }
}
