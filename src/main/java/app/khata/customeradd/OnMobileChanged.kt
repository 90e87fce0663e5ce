/*
 * Forwards each new mobile text to the view model's setMobile.
 */
package app.khata.customeradd

import com.renreren.mahaepay_aeps.ui.khata.customer.add.AddKhataCustomerViewModel

internal class OnMobileChanged(private val viewModel: AddKhataCustomerViewModel) : Function1<String, Unit> {
    override fun invoke(mobile: String) {
        viewModel.setMobile(mobile)
    }
}
