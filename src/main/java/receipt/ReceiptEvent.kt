/*
 * Events the receipt screen sends: closing, choosing a ReceiptAction, or sharing with nullable
 * order and master ids.
 */
package receipt

import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction

/**
 * Events sent from the receipt screen.
 */
sealed class ReceiptEvent {
    object CloseEvent : ReceiptEvent()

    data class ActionEvent(val action: ReceiptAction) : ReceiptEvent()

    data class ShareEvent(
        val orderId: String?,
        val masterId: Int?,
        val module: TransactionModule
    ) : ReceiptEvent()
}
