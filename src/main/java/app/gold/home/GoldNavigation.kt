/*
 * Lists the navigation requests the gold home screen can send: going back, or opening order
 * details, an invoice or a receipt, each carrying the data that screen needs.
 */
package app.gold.home

import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload

sealed class GoldNavigation {
    object Back : GoldNavigation()
    data class DetailsNavigation(
        val data: OrderDetailsPayload
    ) : GoldNavigation()

    data class InvoiceNavigation(
        val extCustomerId: String,
        val orderId: String
    ) : GoldNavigation()

    data class ReceiptNavigation(
        val orderId: String
    ) : GoldNavigation()

}
