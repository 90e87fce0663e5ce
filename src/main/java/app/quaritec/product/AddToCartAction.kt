/*
 * Builds an add-to-cart event when invoked as a no-argument function. It reads the current
 * quantity and the selected-product id from shared Compose state and combines them with the held
 * product and category into a ProductData. It then hands an EventHandler.AddToCart carrying that
 * id, the category and the data to the onAction callback.
 */
package app.quaritec.product

import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.model.quaritec.CategoryData
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData
import com.renreren.model.Products

internal class AddToCartAction(
    private val product: Products?,
    private val onAction: (EventHandler) -> Unit,
    private val selectedProductId: MutableState<String?>,
    private val category: CategoryData,
    private val quantity: MutableState<Int>
) : Function0<Unit> {
    override operator fun invoke() {
        // With a null product the call does nothing and no event reaches onAction.
        product?.let { selectedProduct ->
            //============= Get Selected Product ID =============
            val productId = selectedProductId.value
            
            //============= Create Product Data =============
            val productData = ProductData(
                selectedProduct.productId,
                selectedProduct.discountedPrice,
                quantity.value,
                category.categoryId,
                selectedProduct.title ?: "",
                category.logoUrl,
                selectedProduct.description ?: "",
                selectedProduct.virtual,
                selectedProduct.minQuantity,
                selectedProduct.maxQuantity
            )
            
            //============= Trigger Add To Cart Action =============
            val addToCartEvent = EventHandler.AddToCart(
                productId,
                category,
                productData
            )
            
            onAction(addToCartEvent)
        }
    }
}
