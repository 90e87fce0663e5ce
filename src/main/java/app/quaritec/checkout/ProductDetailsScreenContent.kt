/*
 * Composable lambda object that passes its product, order model, address and customer states and
 * action callback straight to ProductPaymentCard. Unlike the list item classes, it requires a
 * non-null product.
 */
package app.quaritec.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData
import com.renreren.model.Addresses
import com.renreren.model.CustomerDetail
import com.renreren.model.ValidateShoppingOrder
import com.renreren.shared.result.UiModel

class ProductDetailsScreenContent(
    private val product: ProductData,
    private val orderModel: UiModel<ValidateShoppingOrder>,
    private val addressState: State<Addresses?>,
    private val customerState: State<CustomerDetail>,
    private val onAction: (ProductDetailAction) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProductPaymentCard(product, orderModel, addressState, customerState, onAction)
    }
}
