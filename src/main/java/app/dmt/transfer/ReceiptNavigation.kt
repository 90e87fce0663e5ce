package app.dmt.transfer

/**
 * NoNavigation stays put; Back leaves the screen; ToReceiptNavigation carries the transaction id for the receipt.
 */
sealed class ReceiptNavigation {
    object NoNavigation : ReceiptNavigation()
    object Back : ReceiptNavigation()
    data class ToReceiptNavigation(val transactionMasterId: Int) : ReceiptNavigation() {
        override fun toString(): String = "ReceiptNavigation(transactionMasterId=$transactionMasterId)"
    }
}
