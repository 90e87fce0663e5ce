/*
 * Writes each new email text directly into the view model's emailInput state, with no setter in
 * between.
 */
package app.khata.customeradd

import com.renreren.mahaepay_aeps.ui.khata.customer.add.AddKhataCustomerViewModel

internal class OnEmailChanged(private val viewModel: AddKhataCustomerViewModel) : Function1<String, Unit> {
    override fun invoke(email: String) {
        viewModel.emailInput.value = email
    }
}
