package receipt

import com.renreren.model.TransactionModule

/**
 * Events sent from the receipt screen.
 */
internal sealed class ReceiptEvent {
  object CloseEvent : ReceiptEvent()
  /**
   * orderId and masterId may both be null, but module is required.
   */
  data class ShareEvent(
    val orderId: String?,
    val masterId: Int?,
    val module: TransactionModule
  ) : ReceiptEvent()
}
