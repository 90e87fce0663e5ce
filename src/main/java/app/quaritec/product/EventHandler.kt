package app.quaritec.product

import com.renreren.mahaepay_aeps.ui.model.quaritec.CategoryData
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData

/** What the product list asks its fragment to do. */
sealed class EventHandler {
    /** Forget the order picked before (none is pending). */
    object ClearPendingOrder : EventHandler()
    /** Check out [product] of [category]. */
    data class AddToCart(val category: CategoryData, val product: ProductData) : EventHandler()
    object Back : EventHandler()
}
