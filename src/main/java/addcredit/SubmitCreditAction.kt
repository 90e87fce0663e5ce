package addcredit

import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import com.renreren.model.intra.IntraTransferCharges

/**
 * Starts the credit request and clears the processing flag in the same call.
 */
class SubmitCreditAction(
  val viewModel: AddCreditViewModel,
  val charges: IntraTransferCharges,
  val processing: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
  override fun invoke() {
    val model = this.viewModel
    // The request uses getTotalAmount, the same figure TransferChargesDialog shows as the request
    // amount.
    val totalAmount = this.charges.getTotalAmount()
    // Launches the credit request for the total amount in the view model's scope
    d0.y0_2.Q(d3.c_2.p(model), null, null, RequestCreditContinuation(model, totalAmount, null), 3)
    // This runs in the same call that starts the request, not when the request finishes.
    this.processing.setValue(false)
  }
}
