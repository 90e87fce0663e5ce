/*
 * Fills a lazy list for one category: a sticky header showing the category, then one item per
 * product. The same selection state, quantity state and callback are given to every item. A change
 * to either state can therefore recompose any row.
 */
package app.quaritec.product

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.ui.model.quaritec.CategoryData
import com.renreren.model.Products

internal class ProductsLazyColumn(
    private val categoryAndProducts: Pair<CategoryData, List<Products>>,
    private val selectedProductId: MutableState<String?>,
    private val quantity: MutableState<Int>,
    private val onProductSelected: (Products) -> Unit,
    private val changedFlags: Int
) : Function1<LazyListScope, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    override operator fun invoke(lazyScope: LazyListScope) {
        //============= Category Header Item =============
        lazyScope.stickyHeader {
            // As a sticky header it stays pinned at the top while this category's products scroll
            // beneath it.
            CategoryHeader(categoryAndProducts).invoke(this)
        }
        
        //============= Products List Items =============
        val products = categoryAndProducts.second
        // A null key means items are identified by position. The content-type lambda runs each
        // product through NullKeyMapper, so every item reports a null content type.
        lazyScope.items(
            products.size,
            null,
            IndexedItemMapper(NullKeyMapper(), products)
        ) { index ->
            ProductItemsContent(
                products,
                selectedProductId,
                quantity,
                onProductSelected,
                changedFlags
            ).invoke(this, index)
        }
    }
}
