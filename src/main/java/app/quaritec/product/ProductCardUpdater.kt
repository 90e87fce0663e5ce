package app.quaritec.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.model.Products

/**
 * Lets ProductSection be invoked as an object. The four arguments are passed through unchanged.
 */
internal class ProductCardUpdater(
    private val product: Products,
    private val selectedProductId: MutableState<String?>,
    private val quantity: MutableState<Int>,
    private val onProductSelected: (Products) -> Unit,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        ProductSection(
            product,
            selectedProductId,
            quantity,
            onProductSelected
        )
    }
}
