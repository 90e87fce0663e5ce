/*
 * Forwards its captured charges, view model and callbacks to
 * AddCreditScreenKt.TransferChargesDialog. It ignores the incoming flags and passes changedFlags
 * with its lowest bit set.
 */
package addcredit

import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import com.renreren.model.intra.IntraTransferCharges

class RequestCreditFormWrapper(
  val charges: IntraTransferCharges,
  val viewModel: AddCreditViewModel,
  val onRequest: () -> Unit,
  val onCancel: () -> Unit,
  val changedFlags: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
  override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
    // The flags parameter is unused, so only the flags captured at construction reach the dialog.
    AddCreditScreenKt.TransferChargesDialog(this.charges, this.viewModel, this.onRequest, this.onCancel, composer, this.changedFlags or 1)
  }
}
