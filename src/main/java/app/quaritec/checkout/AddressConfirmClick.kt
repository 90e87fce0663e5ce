/*
 * Click handler that sets the shared dialog flag to true, then sends AddressConfirmed carrying its
 * address to the action callback.
 */
package app.quaritec.checkout

import androidx.compose.runtime.MutableState
import com.renreren.model.Addresses

class AddressConfirmClick(
    private val showDialog: MutableState<Boolean>,
    private val onAction: (ProductDetailAction) -> Unit,
    private val addresses: Addresses
) : () -> Unit {
    override fun invoke() {
        showDialog.value = true
        onAction(ProductDetailAction.AddressConfirmed(addresses))
    }
}
