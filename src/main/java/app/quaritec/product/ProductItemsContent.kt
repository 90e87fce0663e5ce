/*
 * Renders one lazy-list row: the product card for products[index] followed by a divider. The click
 * handler passed to the card is remembered per onProductSelected. The same handler object is
 * therefore reused until a different callback arrives.
 */
package app.quaritec.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.renreren.model.Products

internal class ProductItemsContent(
    private val products: List<Products>,
    private val selectedProductId: MutableState<String?>,
    private val quantity: MutableState<Int>,
    private val onProductSelected: (Products) -> Unit,
    changedFlags: Int
) {
    /**
     * The index comes from the items call in ProductsLazyColumn, which sizes the range to
     * products.size, so it stays within bounds there.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        //============= Get Product Data =============
        val product = products[index]
        
        //============= Render Product Card =============
        ProductSection(
            product,
            selectedProductId,
            quantity,
            remember(onProductSelected) { ProductClickHandler(onProductSelected) }
        )
        
        //============= Render Divider =============
        Divider()
    }
}
