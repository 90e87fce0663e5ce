/*
 * Stores the new UPI text on the view model's customer details, if present, then always calls
 * onDone.
 */
package app.inject.gold

import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankViewModel

internal class UpiChangedHandler(
    private val viewModel: GoldRegisterAddBankViewModel,
    private val onDone: () -> Unit,
) : (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.customerDetails?.upiAddress = it
        onDone()
    }
}
