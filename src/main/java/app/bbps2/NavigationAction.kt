package app.bbps2

sealed class NavigationAction {
    object NavigateUp : NavigationAction()

    /** A utility tapped on the BBPS home: its bill payment opens. */
    data class StartBillPayment(val utility: com.renreren.mahaepay_aeps.ui.model.bbps.SelectedBbps) : NavigationAction()

    /**
     * orderId is non-null here, though the receipt directions accept null.
     */
    data class NavigateReceipt(
        val orderId: String,
        val masterId: Int,
    ) : NavigationAction()
}
