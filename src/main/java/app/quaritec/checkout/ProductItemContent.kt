/*
 * Lazy-list item that chooses which details block to show from the product's virtual type.
 */
package app.quaritec.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData
import com.renreren.model.Addresses
import com.renreren.model.CustomerDetail
import com.renreren.model.VirtualType

class ProductItemContent(
    private val product: ProductData?,
    private val addressState: State<Addresses?>,
    private val onAction: (ProductDetailAction) -> Unit,
    private val customerState: State<CustomerDetail>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Only a non-null product with virtual NO gets the delivery address section. A null
        // product or any other type goes to CustomerSection, which may then receive a null
        // product.
        if (product?.virtual == VirtualType.NO) {
            DeliveryAddressSection(product, addressState, onAction)
        } else {
            CustomerSection(product, customerState, onAction)
        }
    }
}
