package app.quaritec.product

import androidx.compose.runtime.MutableState
import com.renreren.model.Products

/** "Select" on a card: picks [product] at its minimum quantity, the value the chooser starts from. */
internal class ProductQuantityHandler(
    private val selectedProductId: MutableState<String?>,
    private val product: Products,
    private val quantity: MutableState<Int>,
    private val onProductSelected: (Products) -> Unit
) : () -> Unit {
    override fun invoke() {
        selectedProductId.value = product.productId
        quantity.value = product.minQuantity.toInt()
        onProductSelected(product)
    }
}

/** Closing the chooser leaves no product picked ("0", as the screen's CategoryContent starts). */
internal class SelectedProductHandler(private val selectedProductId: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        selectedProductId.value = "0"
    }
}

/** A quantity typed or stepped in the chooser becomes the picked product's quantity. */
internal class ProductUpdateHandler(
    private val product: Products,
    private val quantity: MutableState<Int>,
    private val onProductSelected: (Products) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        quantity.value = value.toIntOrNull() ?: return
        onProductSelected(product)
    }
}
