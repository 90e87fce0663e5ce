/*
 * As a no-argument callback, clears the limit error message, empties the amount field and hides
 * its error.
 */
package app.intra.transfer

import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel

internal class ClearInputAction(private val viewModel: IntraTransferViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.limitErrorMessage.value = ""
        viewModel.getAmountState().setText("")
        viewModel.getAmountState().hideError()
    }
}
