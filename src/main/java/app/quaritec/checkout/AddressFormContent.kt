/*
 * Composable lambda object that renders AddressCard. It hands the card its address, the shared
 * selected-id state, the dialog flag and the action callback unchanged.
 */
package app.quaritec.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.model.Addresses

class AddressFormContent(
    private val addresses: Addresses,
    private val selectedAddressId: MutableState<Int>,
    private val showDialog: MutableState<Boolean>,
    private val onAction: (ProductDetailAction) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AddressCard(addresses, selectedAddressId, showDialog, onAction)
    }
}
