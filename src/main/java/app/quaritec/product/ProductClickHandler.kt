/*
 * Wraps a product callback as a function object that forwards each product to it.
 */
package app.quaritec.product

import com.renreren.model.Products

internal class ProductClickHandler(
    private val onProductSelected: (Products) -> Unit
) : Function1<Products, Unit> {
    override operator fun invoke(product: Products) {
        onProductSelected(product)
    }
}
