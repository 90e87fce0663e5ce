/*
 * Fills a LazyListScope with three fixed items in order: the delivery or customer section, the
 * product card and the payment summary. Each item builds its content object inside the item lambda
 * and invokes it with that item's own LazyItemScope as this.
 */
package app.quaritec.checkout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData
import com.renreren.model.Addresses
import com.renreren.model.CustomerDetail
import com.renreren.model.ValidateShoppingOrder
import com.renreren.shared.result.UiModel

class ProductDetailsLazyListBuilder(
    private val product: ProductData?,
    private val addressState: State<Addresses?>,
    private val onAction: (ProductDetailAction) -> Unit,
    private val customerState: State<CustomerDetail>,
    private val orderModel: UiModel<ValidateShoppingOrder>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { ProductItemContent(product, addressState, onAction, customerState)(this) }

        scope.item { ProductDescriptionContent(product, onAction)(this) }

        scope.item { OrderStatusContent(orderModel)(this) }
    }
}
