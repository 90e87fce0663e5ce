package app.bbps2

sealed class NavigationAction {
    object NavigateUp : NavigationAction()

    /**
     * orderId is non-null here, though the receipt directions accept null.
     */
    data class NavigateReceipt(
        val orderId: String,
        val masterId: Int,
    ) : NavigationAction()
}
