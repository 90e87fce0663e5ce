/*
 * Wraps ProductListItems as a lazy list entry. It splits the one ProductList given at construction
 * into its product items and its vehicle items, and passes the enabled state and both callbacks
 * through unchanged.
 */
package app.taltazo.check

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.model.ProductItem
import com.renreren.model.ProductList
import com.renreren.model.VehicleItem

class ProductListItem(
    private val productList: ProductList,
    private val enabledState: MutableState<Boolean>,
    private val onItemClick: ((ProductItem) -> Unit),
    private val onQuantityChange: ((Int) -> Unit)
) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
        // Both lists are read from the same fixed ProductList on each composition, so showing a
        // different list means building a new ProductListItem.
        val productItems: List<ProductItem> = productList.productList
        val vehicleList: List<VehicleItem> = productList.vehicleList
        ProductListItems(
            productItems = productItems,
            vehicleItems = vehicleList,
            enabledState = enabledState,
            onItemClick = onItemClick,
            onQuantityChange = onQuantityChange
        )
    }
}
