/*
 * Writes the chosen HomeMenu's key into the view model's credit-type state when invoked, which
 * changes the current selection.
 */
package addcredit

import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import app.home.data.HomeMenu

class SelectOptionAction(
  val viewModel: AddCreditViewModel,
  val option: HomeMenu
) : () -> Unit {
  override fun invoke() {
    this.viewModel.getCreditType().value = this.option.key
  }
}
