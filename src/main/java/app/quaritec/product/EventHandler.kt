package app.quaritec.product

import com.renreren.mahaepay_aeps.ui.model.quaritec.CategoryData
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData

/** What the product list asks its fragment to do. */
sealed class EventHandler {
    /** Forget the order picked before (none is pending). */
    object ClearPendingOrder : EventHandler()
    /** Check out [product] of [category]; [productId] is the card selected when it was clicked. */
    data class AddToCart(val category: CategoryData, val product: ProductData, val productId: String? = product.productId) : EventHandler() {
        constructor(productId: String?, category: CategoryData, product: ProductData) : this(category, product, productId)
    }
    object Back : EventHandler()
}
