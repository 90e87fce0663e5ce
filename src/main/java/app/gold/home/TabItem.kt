/*
 * Defines the gold home tabs for buy, passbook and sell, each pairing an icon and title resource
 * with a composable body. Each subclass builds its content lambda at construction from its own
 * callbacks, so the body reports to the callbacks the instance was made with.
 */
package app.gold.home

import androidx.compose.runtime.Composable
import app.gold.passbook2.PassBookScreen
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload

/**
 * The properties are var, so they can be reassigned after construction.
 */
sealed class TabItem(var iconRes: Int, var titleRes: Int, var content: @Composable () -> Unit) {

    data class GoldBuy(
        val onClick: () -> Unit = NoOpClickAction,
        val onSuccess: (amountStr: String) -> Unit,
    ) : TabItem(R.drawable.ic_buy_glod, R.string.text_buy_gold, content = { BuyAmountContent(onSuccess) })

    /**
     * The body shows PassBookScreen, handing it the invoice and order details callbacks unchanged.
     */
    data class GoldPassBook(
        val onInvoiceView: (Pair<String, String>) -> Unit,
        val onOrderDetailsView: (OrderDetailsPayload) -> Unit,
    ) : TabItem(R.drawable.ic_passbook, R.string.text_passbook, content = { PassBookTabContent(onInvoiceView, onOrderDetailsView) }) {

        companion object {

            @Composable
            private fun PassBookTabContent(
                onInvoiceView: (Pair<String, String>) -> Unit,
                onOrderDetailsView: (OrderDetailsPayload) -> Unit,
            ) {
                PassBookScreen(
                    onInvoiceView = onInvoiceView,
                    onOrderDetailsView = onOrderDetailsView,
                )
            }
        }
    }

    data class GoldSell(
        val onClick: () -> Unit = NoOpSellClickAction,
        val onSuccess: (amountStr: String) -> Unit,
    ) : TabItem(R.drawable.ic_sell_gold, R.string.text_sell_gold, content = { SellAmountContent(onSuccess) })

}
