/*
 * Chooses the checkout input by the product's virtual flag. VirtualType.NO shows the address
 * selection sheet, with quantity and the address list. Any other value shows the customer form,
 * which receives the coroutine scope and the bottom sheet state. Both branches report through the
 * same onSelectAddress callback.
 */
package app.quaritec.checkout

import androidx.compose.runtime.Composable
import com.renreren.model.Addresses
import com.renreren.model.VirtualType

class VirtualSectionContent(
    val productData: com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData,
    val quantityState: androidx.compose.runtime.MutableState<Int>,
    val addresses: List<Addresses>,
    val hasAddressSelection: androidx.compose.runtime.MutableState<Boolean>,
    val onSelectAddress: (ProductDetailAction) -> Unit,
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val navigationHost: androidx.compose.material.BottomSheetScaffoldState
) {
    @Composable
    operator fun invoke() {
        // The else branch covers every VirtualType other than NO, so any added enum entry also
        // falls through to the customer form.
        when (productData.virtual) {
            VirtualType.NO -> {
                // quantityState is passed as addressQuantity, so the sheet reads and writes the
                // caller's quantity directly.
                AddressSelectionSheet(
                    addressQuantity = quantityState,
                    addresses = addresses,
                    hasAddressSelection = hasAddressSelection,
                    onSelectAddress = onSelectAddress
                )
            }

            else -> {
                CustomerFormSection(
                    coroutineScope = coroutineScope,
                    navigationHost = navigationHost,
                    onSelectAddress = onSelectAddress
                )
            }
        }
    }
}
