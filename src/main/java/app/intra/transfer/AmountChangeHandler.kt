/*
 * Reacts to an amount edit by asking the view model for transfer charges, or by setting its limit
 * error message when the amount is over the field's maximum.
 */
package app.intra.transfer

import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel

class AmountChangeHandler(
    private val viewModel: IntraTransferViewModel
) : (String) -> Unit {
    /**
     * The passed value is not read. The text comes from the view model's amount state, and nothing
     * happens while that state is not valid.
     */
    override fun invoke(value: String) {
        if (viewModel.getAmountState().isValid()) {
            // Charges are requested only while the amount does not exceed the field's maximum.
            val amount = viewModel.getAmountState().text.toFloat()
            if (amount <= viewModel.getAmountState().maxValue) {
                viewModel.getCharges(viewModel.getAmountState().text)
            } else {
                viewModel.limitErrorMessage.value =
                    "Max limit is ${viewModel.getAmountState().maxValue}"
            }
        }
    }
}
