/*
 * Stores the chosen product's ID and master ID on the view model's shared dataPayload. It sends no
 * state and starts no request.
 */
package app.taltazo.check

import com.renreren.mahaepay_aeps.ui.taltazo.buy.tag.CheckTaltazoViewModel
import com.renreren.model.ProductItem

class ProductSelectedHandler(
    private val viewModel: CheckTaltazoViewModel
) : (ProductItem) -> Unit {

    override fun invoke(item: ProductItem) {
        viewModel.dataPayload.productId = item.productID
        viewModel.dataPayload.productMasterId = item.productMasterID
    }
}
