/*
 * Submit handler that routes the entered amount according to the credit type held in optionState.
 */
package addcredit

import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import app.ui.NumberInputField

class OptionSelectedHandler(
  val viewModel: AddCreditViewModel,
  val formState: NumberInputField,
  val onAmountSelected: (String) -> Unit,
  val onIntraTransfer: (AddCreditAction) -> Unit,
  val optionState: androidx.compose.runtime.State<String>
) : () -> Unit {
  override fun invoke() {
    val value = this.optionState.value
    // CASHINONLINE and REQUESTS_CREDITS both call addCredit, CASHINEVALUE hands the text to
    // onAmountSelected and INTRA_TRANSFER wraps it in AddCreditAction.IntraTransfer. Any other
    // value, including an empty one, does nothing. For example, REQUESTS_CREDITS with text "500"
    // calls addCredit("500").
    if (value == "CASHINONLINE") {
      this.viewModel.addCredit(this.formState.text)
    } else if (value == "CASHINEVALUE") {
      this.onAmountSelected.invoke(this.formState.text)
    } else if (value == "REQUESTS_CREDITS") {
      this.viewModel.addCredit(this.formState.text)
    } else if (value == "INTRA_TRANSFER") {
      this.onIntraTransfer.invoke(AddCreditAction.IntraTransfer(this.formState.text))
    }
  }
}
