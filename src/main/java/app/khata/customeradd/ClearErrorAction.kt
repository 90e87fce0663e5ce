/*
 * Replaces the view model's validation result with a false flag and an empty message.
 */
package app.khata.customeradd

import com.renreren.mahaepay_aeps.ui.khata.customer.add.AddKhataCustomerViewModel

internal class ClearErrorAction(private val viewModel: AddKhataCustomerViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.validationResult.value = Pair(false, "")
    }
}
