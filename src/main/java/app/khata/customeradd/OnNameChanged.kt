/*
 * Forwards each new name text to the view model's setName.
 */
package app.khata.customeradd

import com.renreren.mahaepay_aeps.ui.khata.customer.add.AddKhataCustomerViewModel

internal class OnNameChanged(private val viewModel: AddKhataCustomerViewModel) : Function1<String, Unit> {
    override fun invoke(name: String) {
        viewModel.setName(name)
    }
}
