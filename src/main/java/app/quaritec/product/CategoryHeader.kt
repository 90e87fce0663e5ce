/*
 * Renders the sticky header for one category by passing the category half of the category/products
 * pair to OrderDetails.
 */
package app.quaritec.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.model.quaritec.CategoryData
import com.renreren.model.Products

internal class CategoryHeader(
    private val categoryAndProducts: Pair<CategoryData, List<Products>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        //============= Get Category Data =============
        val category = categoryAndProducts.first
        
        //============= Render Category Card =============
        OrderDetails(category)
    }
}
