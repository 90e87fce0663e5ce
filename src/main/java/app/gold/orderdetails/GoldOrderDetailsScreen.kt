/*
 * Shows one gold order's details. GoldOrderDetailsScreen collects the view model's uiState flow
 * with lifecycle awareness and passes each UiModel through LoaderOverlay into OrderDetailsContent.
 * OrderDetailsContent copies the order out of a success-flagged UiModel into remembered state,
 * then draws its status, id and OrderDetailsSummary from that state whenever loading is false. The
 * summary lays out label rows above bold value rows and picks buy or sell wording from the order
 * type.
 */
package app.gold.orderdetails

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.LoaderOverlay
import app.ui.MenuTitle
import app.ui.Spacer
import app.ui.rememberFlowWithLifecycle
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.passBook.orderDetails.GoldOrderDetailsViewModel
import com.renreren.model.OrderDetails
import com.renreren.shared.result.UiModel
import java.util.Locale

@Composable
fun GoldOrderDetailsScreen(
    model: GoldOrderDetailsViewModel = viewModel(),
    onNavigation: (OrderDetailsEvent) -> Unit
) {
    // The navigation handler is remembered with onNavigation as its key, so the wrapper is built
    // again only when a different callback is passed.
    Scaffold(topBar = {
        val title = stringResource(id = R.string.text_gold)
        val event = remember(onNavigation) { OrderDetailsEventHandler(onNavigation) }
        TopAppBar(title, onNavigation = event)
    }) { paddingValues ->
        val uiState = rememberFlowWithLifecycle(model.uiState).collectAsState(UiModel<OrderDetails>(loading = false))
        // Until the flow emits, uiState holds UiModel(loading = false) with no data, so the
        // content below is composed at once and shows an empty bordered box.
        LoaderOverlay(
            modifier = Modifier.padding(paddingValues),
            uiModel = uiState.value,
            loading = uiState.value.loading
        ) {
            OrderDetailsContent(model, uiState.value)
        }
    }
}

@Composable
fun OrderDetailsContent(model: GoldOrderDetailsViewModel, uiModel: UiModel<*>) {
    // Remembered with no key, so the order outlives recompositions and stays shown when later
    // UiModels carry no order, such as a failure after an earlier success.
    val orderDetails = remember { mutableStateOf<OrderDetails?>(null) }

    // Take over a freshly loaded order once and clear the success flag
    if (uiModel.isSuccessEnabled) {
        // Clearing the flag on the shared UiModel object means a recomposition with the same
        // instance does not take its data again, while a new instance from the flow with the flag
        // set does.
        uiModel.isSuccessEnabled = false
        // Data of any other type is skipped after the flag is already cleared, so the previously
        // shown order, or none, stays in place.
        if (uiModel.data is OrderDetails) {
            orderDetails.value = uiModel.data as OrderDetails
        }
    }

    // While loading, the box and its scroll state leave composition, so scroll position starts at
    // the top again after each load.
    if (!uiModel.loading) {
        // Padding is applied both before and after the border, so the border sits margin_medium
        // inside the screen edge and the content sits margin_medium inside the border.
        Box(modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(id = R.dimen.margin_medium))
            .border(
                width = dimensionResource(id = R.dimen.stroke_small),
                color = MaterialTheme.colors.onSecondary,
                shape = RoundedCornerShape(
                    dimensionResource(id = R.dimen.round_corner_regular)
                )
            )
            .padding(dimensionResource(id = R.dimen.margin_medium)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With no order taken yet, the column stays empty but the bordered box is still
                // drawn.
                orderDetails.value?.let { orderDetail ->
                    Spacer(dimensionResource(id = R.dimen.margin_medium))
                    // The same status string serves as the title and, just below, as text coloured
                    // by getStatusColor.
                    MenuTitle(title = orderDetail.status)
                    Spacer()
                    Text(
                        text = orderDetail.status,
                        color = app.common.getStatusColor(orderDetail.status)
                    )
                    Text(
                        text = "Transaction ID : ${orderDetail.id}"
                    )
                    Spacer()
                    // The summary gets the state holder rather than the order and reads
                    // state.value itself on each access.
                    OrderDetailsSummary(state = orderDetails)
                }
            }
        }
    }
}

@Composable
fun OrderDetailsSummary(state: MutableState<OrderDetails?>) {
    // Matching uses the upper-cased type, so "buy" or "Buy" gives the buy label with buyType,
    // "sell" gives the sell label with sellType, and a null or any other type gives the buy label
    // with an empty value.
    val (buyTitle, type) = when (state.value?.type?.uppercase(Locale.ROOT)) {
        "BUY" -> Pair(stringResource(id = R.string.text_buy_type), state.value?.buyType ?: "")
        "SELL" -> Pair(stringResource(id = R.string.text_sell_type), state.value?.sellType ?: "")
        else -> Pair(stringResource(id = R.string.text_buy_type), "")
    }
    // Each pair of rows is a label row over a bold value row, with both cells weighted 1f so they
    // split the width evenly.
    Column(modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.margin_medium))) {
        Spacer()
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            Text(
                text = stringResource(id = R.string.text_amount),
                modifier = Modifier.weight(weight = 1f, fill = true)
            )
            Text(
                text = stringResource(id = R.string.text_date),
                modifier = Modifier.weight(1f, true)
            )
        }
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            // A null total is passed to the rupee format string as an empty string, so only the
            // formatted symbol is shown.
            Text(
                text = stringResource(id = R.string.symbol_rupees_amount, state.value?.orderTotalValueInr ?: ""),
                modifier = Modifier.weight(1f, true),
                style = TextStyle(fontWeight = FontWeight.Bold)
            )
            Text(
                text = state.value?.requestDate ?: "",
                modifier = Modifier.weight(1f, true),
                style = TextStyle(fontWeight = FontWeight.Bold)
            )
        }
        Spacer()
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            Text(
                text = stringResource(id = R.string.text_rate),
                modifier = Modifier.weight(weight = 1f, fill = true)
            )
            // text_in_bracket is filled with "in gm" through String.format, which uses the default
            // locale.
            Text(
                text = stringResource(id = R.string.text_quantity) +
                    " ${String.format(stringResource(id = R.string.text_in_bracket), "in gm")}",
                modifier = Modifier.weight(1f, true)
            )
        }
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            Text(
                text = stringResource(id = R.string.symbol_rupees_amount, state.value?.rateInrPerGm ?: ""),
                modifier = Modifier.weight(1f, true),
                style = TextStyle(fontWeight = FontWeight.Bold)
            )
            Text(
                text = state.value?.weightInGm ?: "",
                modifier = Modifier.weight(1f, true),
                style = TextStyle(fontWeight = FontWeight.Bold)
            )
        }
        Spacer(dimensionResource(id = R.dimen.margin_medium))
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            Text(
                text = stringResource(id = R.string.text_type),
                modifier = Modifier.weight(weight = 1f, fill = true)
            )

            Text(
                text = buyTitle,
                modifier = Modifier.weight(weight = 1f, fill = true)
            )
        }
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            // The type is shown as received, not upper-cased, so its casing may differ from the
            // match above.
            Text(
                text = state.value?.type ?: "",
                modifier = Modifier.weight(weight = 1f, fill = true),
                style = TextStyle(fontWeight = FontWeight.Bold)
            )

            Text(
                text = type,
                modifier = Modifier.weight(weight = 1f, fill = true),
                style = TextStyle(fontWeight = FontWeight.Bold)
            )
        }
        Spacer(dimensionResource(id = R.dimen.margin_large))
    }
}
