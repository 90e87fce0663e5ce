package receipt

import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction

sealed class ReceiptEvent {
    object CloseEvent : ReceiptEvent()

    data class OnAction(val action: ReceiptAction) : ReceiptEvent()

    /**
     * orderId and masterId may be null; module must always be given.
     */
    data class Share(val orderId: String?, val masterId: Int?, val module: TransactionModule) : ReceiptEvent()
}
