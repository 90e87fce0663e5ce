package addcredit

import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import com.renreren.model.intra.IntraTransferCharges
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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
    val totalAmount = this.charges.totalAmount
    // Launches the credit request for the total amount in the view model's scope
    model.viewModelScope.launch { RequestCreditContinuation(model, totalAmount)() }
    // This runs in the same call that starts the request, not when the request finishes.
    this.processing.value = false
  }
}
