/*
 * Click handler that sends AddressSelected for its address and, unlike the confirm handler, leaves
 * dialog state alone.
 */
package app.quaritec.checkout

import com.renreren.model.Addresses

class AddressSelectClick(
    private val onAction: (ProductDetailAction) -> Unit,
    private val addresses: Addresses
) : () -> Unit {
    override fun invoke() {
        onAction(ProductDetailAction.AddressSelected(addresses))
    }
}
