/*
 * Renders the amount input row of a lazy list as one labelled text field bound to formState. A
 * helper line with the allowed amount range is built unless d() on the view model's credit type
 * equals REQUESTS_CREDITS, in which case the helper text is an empty string.
 */
package addcredit

import b0.h0_2
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import app.ui.NumberInputField
import controls.TextFieldWithLabelKt
import app.interceptor.StringUtils

class AmountLimitItem(
  val viewModel: AddCreditViewModel,
  val formState: NumberInputField
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {
  override fun invoke(lazyItemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, flags: Int) {
    if ((flags and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      composer.startReplaceableGroup(-1449025682)
      // Both bounds, "100" and "99999999.99", go through StringUtils.formatAmount before being
      // passed as format arguments for R.string.text_amount_limit.
      val helperText = if (this.viewModel.getCreditType().d() == "REQUESTS_CREDITS") "" else h0_2.R0(R.string.text_amount_limit, arrayOf<Any>(StringUtils.formatAmount("100"), StringUtils.formatAmount("99999999.99")), composer)
      composer.endReplaceableGroup()
      val s1 = h0_2.Q0(R.string.text_amount, composer)
      // EmptyAction fills a callback slot of the field, so that callback does nothing when fired.
      TextFieldWithLabelKt.TextFieldWithLabel(this.formState, s1, null, 7, 0, false, helperText, false, 11, false, false, true, 0, null, EmptyAction, null, null, composer, 100663304, 24624, 112308)
    }
  }
}
