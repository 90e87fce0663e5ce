package app.quaritec.checkout

import com.renreren.model.Addresses

/**
 * What the checkout screen reports: the screen's own handlers (ProductEventHandler,
 * ShoppingOrderEventHandler) take the state changes, the fragment the navigation.
 */
sealed class ProductDetailAction {
    object Back : ProductDetailAction()
    object Reload : ProductDetailAction()
    /** Opens the address list (the bottom sheet). */
    object ChooseAddress : ProductDetailAction()
    object PlaceOrder : ProductDetailAction()
    /** Opens the address form: for [address], or empty for a new one when null. */
    data class AddressSelected(val address: Addresses?) : ProductDetailAction()
    data class AddressChanged(val address: Addresses) : ProductDetailAction()
    /** An address picked for removal (the delete dialog asks first). */
    data class AddressConfirmed(val address: Addresses) : ProductDetailAction()
    data class CustomerDetailChanged(val name: String, val phone: String, val email: String) : ProductDetailAction()
    data class VirtualTypeSelected(val type: String) : ProductDetailAction()
    data class QuantityChanged(val quantity: Int) : ProductDetailAction()
    data class OrderDetailRequested(val quantity: Int) : ProductDetailAction()
    /** The paid order, after the PIN step. */
    data class OrderCreated(val orderId: String) : ProductDetailAction()
}
