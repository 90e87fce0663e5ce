/*
 * Syncs the shared selected-address id to one address and sends AddressChanged only when the
 * stored id differs.
 */
package app.quaritec.checkout

import androidx.compose.runtime.MutableState
import com.renreren.model.Addresses

class AddressSelectionSync(
    private val selectedAddressId: MutableState<Int>,
    private val addresses: Addresses,
    private val onAction: (ProductDetailAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (selectedAddressId.value != addresses.addressId) {
            // A null addressId is stored as 0. For example, if 3 is stored and the id is 5, then 5
            // is stored and one action is sent; a second call sends nothing.
            selectedAddressId.value = addresses.addressId ?: 0
            onAction(ProductDetailAction.AddressChanged(addresses))
        }
    }
}
