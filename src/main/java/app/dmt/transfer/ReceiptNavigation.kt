package app.dmt.transfer

/**
 * NoNavigation stays put; ToReceiptNavigation carries the transaction id for the receipt.
 */
sealed class ReceiptNavigation {
    object NoNavigation : ReceiptNavigation()
    data class ToReceiptNavigation(val transactionMasterId: Int) : ReceiptNavigation() {
        override fun toString(): String = "ReceiptNavigation(transactionMasterId=$transactionMasterId)"
    }
}
