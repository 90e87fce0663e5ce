package app.gold.passbook2

import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload
import com.renreren.model.PassbookDetails

/**
 * Lambda
 * 
 * Handles click on order details.
 * Validates required fields and creates payload.
 * 
 * Validates that ext_customer_id, gold_order_id and transaction_type
 * are not null/empty, then creates OrderDetailsPayload and calls onOrderClick.
 */
internal class OrderDetailsClickAction(
    private val item: PassbookDetails?,
    private val onOrderClick: (OrderDetailsPayload) -> Unit
) : Function0<Unit> {
    
    override fun invoke() {
        // ext_customer_id is sent as the payload's extCustomerId, gold_order_id as its orderId.
        val orderId = item?.ext_customer_id
        val goldOrderId = item?.gold_order_id
        val transactionType = item?.transaction_type
        
        // A null item or any null or empty field ends the click here, so onOrderClick is never
        // called.
        if (orderId.isNullOrEmpty()) {
            return
        }
        if (goldOrderId.isNullOrEmpty()) {
            return
        }
        if (transactionType.isNullOrEmpty()) {
            return
        }
        
        // After the checks above, the ?: "" fallbacks are never reached.
        onOrderClick(
            OrderDetailsPayload(
                extCustomerId = orderId ?: "",
                orderId = goldOrderId ?: "",
                transactionType = transactionType ?: ""
            )
        )
    }
}
