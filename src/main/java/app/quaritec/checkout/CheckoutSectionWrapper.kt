/*
 * Adapts the checkout header to a callable object by forwarding every constructor value, under the
 * same name, to VirtualTypeHeader. This lets the header be passed where a composable slot is
 * expected.
 */
package app.quaritec.checkout

import androidx.compose.runtime.Composable
import com.renreren.model.Addresses

class CheckoutSectionWrapper(
    val onDismiss: () -> Unit,
    val productData: com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData,
    val quantityState: androidx.compose.runtime.MutableState<Int>,
    val addresses: List<Addresses>,
    val hasAddressSelection: androidx.compose.runtime.MutableState<Boolean>,
    val coroutineScope: kotlinx.coroutines.CoroutineScope,
    val navigationHost: androidx.compose.material.BottomSheetScaffoldState,
    val onEvent: (ProductDetailAction) -> Unit,
) {
    @Composable
    operator fun invoke() {
        VirtualTypeHeader(
            onDismiss = onDismiss,
            productData = productData,
            quantityState = quantityState,
            addresses = addresses,
            hasAddressSelection = hasAddressSelection,
            coroutineScope = coroutineScope,
            navigationHost = navigationHost,
            onEvent = onEvent
        )
    }
}
