/*
 * Lazy-list item lambda that renders ProductCard with a product that may be null and with the
 * action callback. It ignores the item scope.
 */
package app.quaritec.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData

class ProductDescriptionContent(
    private val product: ProductData?,
    private val onAction: (ProductDetailAction) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ProductCard(product, onAction)
    }
}
