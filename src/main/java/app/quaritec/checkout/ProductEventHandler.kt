/*
 * Handles the checkout form actions by writing their values into the view model's state holders,
 * and passes every other action to next. Customer details become a CustomerDetail in
 * pendingPayment. A changed address goes to selectedAddress, and a confirmed address goes to
 * pendingOrder, which SubmitAddressAction later reads.
 */
package app.quaritec.checkout

import com.renreren.mahaepay_aeps.ui.quaritec.product.checkout.QuaritecProductDetailsViewModel
import com.renreren.model.CustomerDetail

internal class ProductEventHandler(
    private val viewModel: QuaritecProductDetailsViewModel,
    private val next: (ProductDetailAction) -> Unit
) : (ProductDetailAction) -> Unit {
    override fun invoke(action: ProductDetailAction) {
        when (action) {
            is ProductDetailAction.CustomerDetailChanged ->
                viewModel.pendingPayment.value = CustomerDetail(name = action.name, phone = action.phone, email = action.email)
            is ProductDetailAction.AddressChanged ->
                viewModel.selectedAddress.value = action.address
            is ProductDetailAction.AddressConfirmed ->
                viewModel.pendingOrder.value = action.address
            else -> next(action)
        }
    }
}
