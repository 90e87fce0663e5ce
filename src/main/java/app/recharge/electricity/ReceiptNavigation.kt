package app.recharge.electricity

/**
 * Sealed class to manage navigation events
 */
sealed class ReceiptNavigation {
    /**
     * @property orderId The order ID
     */
    data class ReceiptNavigationOpen(val orderId: String) : ReceiptNavigation() {
        /**
         * Prints under the parent name ReceiptNavigation, not ReceiptNavigationOpen.
         */
        override fun toString(): String = "ReceiptNavigation(orderId=$orderId)"
    }

    /**
     * Singleton, because closing carries no data.
     */
    object ReceiptNavigationClose : ReceiptNavigation()
}
