/*
 * Click handler that sends VirtualTypeSelected with the name of the product's virtual type.
 */
package app.quaritec.checkout

import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData

class VirtualTypeClickAction(
    private val onAction: (ProductDetailAction) -> Unit,
    private val product: ProductData
) : () -> Unit {
    override fun invoke() {
        onAction(ProductDetailAction.VirtualTypeSelected(product.virtual.name))
    }
}
