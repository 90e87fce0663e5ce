/*
 * Lazy-list item showing the form's submit button followed by a spacer. The button is enabled only
 * while formState is valid and shares submitEnabled as its state. On click it runs an
 * OptionSelectedHandler that routes the amount by selectedType. onTypeSelected fills the handler's
 * amount callback, and onActionSelected fills its intra-transfer callback.
 */
package addcredit

import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import components.CommonViewsKt
import app.ui.NumberInputField
import controls.ButtonKt

class SubmitButtonItem(
  val formState: NumberInputField,
  val submitEnabled: androidx.compose.runtime.MutableState<Boolean>,
  val changedFlags: Int,
  val viewModel: AddCreditViewModel,
  val onTypeSelected: (String) -> Unit,
  val onActionSelected: (AddCreditAction) -> Unit,
  val selectedType: androidx.compose.runtime.State<String>
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {
  override fun invoke(lazyItemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, flags: Int) {
    // When the composer is skipping and the flag test matches, the button is not recomposed.
    if ((flags and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val submit = androidx.fragment.app.c0_2.b(R.dimen.margin_large, composer, composer, 0, 0, R.string.text_submit, composer)
      // isValid is read at composition, so the enabled state follows formState only when this item
      // recomposes.
      val enabled = this.formState.isValid()
      val unchangedFlags = this.changedFlags
      // A new handler is built on every composition, but it reads formState.text only when
      // clicked, so the amount submitted is the text at that moment.
      ButtonKt.Button(
        null,
        submit,
        null,
        null,
        enabled,
        false,
        this.submitEnabled,
        OptionSelectedHandler(this.viewModel, this.formState, this.onTypeSelected, this.onActionSelected, this.selectedType),
        composer,
        unchangedFlags shl 15 and 0x380000,
        45
      )
      CommonViewsKt.Spacer(0.0f, composer, 0, 1)
    }
  }
}
