/*
 * Click callback that only sets the view model's isExistingState to true, which requests the
 * contact picker.
 */
package app.khata.customeradd

import com.renreren.mahaepay_aeps.ui.khata.customer.add.AddKhataCustomerViewModel

class EnableSuccessAction(
    private val viewModel: AddKhataCustomerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.isExistingState.value = true
    }
}
