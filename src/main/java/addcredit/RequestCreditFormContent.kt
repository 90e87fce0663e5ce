package addcredit

import androidx.compose.ui.platform.p0_2
import b0.h0_2
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import com.renreren.model.intra.IntraTransferCharges
import components.CommonViewsKt
import controls.ButtonKt

/**
 * Dialog content that lists name, mobile, company, charges, request amount and receivable credit,
 * followed by a submit button.
 */
class RequestCreditFormContent(
  val onCancel: () -> Unit,
  val changedFlags: Int,
  val viewModel: AddCreditViewModel,
  val charges: IntraTransferCharges,
  val onRequest: () -> Unit
) : Function2<q0.g_2, Int, Unit> {
  override fun invoke(composer: q0.g_2, flags: Int) {
    // When the masked flags equal 2 and composer.v() is true, nothing is emitted in this pass.
    if ((flags and 0xb) == 2 && composer.v()) {
      composer.B()
    } else {
      val modifier = d3.c_2.Q(gk.f_2.G0(c1.j_2.a_2.y, d0.y0_2.B(R.dimen.margin_medium, composer)), d3.c_2.H(composer))
      // Inline column node: measure policy, composition locals and node setup
      composer.e(-483455358)
      val columnPolicy = d0.p_2.a(d0.c_2.d, c1.a_2.a_3.n, composer)
      composer.e(-1323940314)
      val density = composer.C(p0_2.e_4)
      val direction = composer.C(p0_2.k_4)
      val viewConfiguration = composer.C(p0_2.o_3)
      val node = x1.a_2.a_3.b_4
      val materializer = v1.p_2.b(modifier)
      // If composer.x() is not a q0.d_2, the column is abandoned with a NullPointerException
      // before any node is set up.
      if (composer.x() !is q0.d_2) {
        ch.k_2.S()
        throw NullPointerException()
      }
      composer.u()
      if (composer.n()) {
        composer.z(node)
      } else {
        composer.G()
      }
      composer.w()
      // Policy and composition locals must be applied before the materializer call below consumes
      // the updater.
      hp.c_2.T(composer, columnPolicy, x1.a_2.a_3.e_4)
      hp.c_2.T(composer, density, x1.a_2.a_3.d_5)
      hp.c_2.T(composer, direction, x1.a_2.a_3.f)
      val updater = android.support.v4.media.a_2.d(composer, viewConfiguration, x1.a_2.a_3.g, composer)
      materializer(updater, composer, 0)
      val title = androidx.appcompat.widget.y0_2.d(composer, 2058660585, -1163856341, R.string.text_request_credit, composer)
      // Moves bits 0x380 of changedFlags into 0xE000. For example, 0x80 shl 6 gives 0x2000.
      CommonViewsKt.TitleBar(title, false, null, null, this.onCancel, composer, 0xe000 and (this.changedFlags shl 6), 14)
      CommonViewsKt.Spacer(0.0f, composer, 0, 1)
      val nameLabel = h0_2.Q0(R.string.text_name, composer)
      // name, mobile and company must hold non-null Strings, because the cast throws otherwise.
      val nameValue = this.viewModel.name.getValue() as String
      val theme = hp.c_2.Q
      val nameStyle = theme.K(composer).l
      CommonViewsKt.LabelValueRow(nameLabel, nameValue, theme.K(composer).k, nameStyle, composer, 0, 0)
      CommonViewsKt.Spacer(0.0f, composer, 0, 1)
      val mobileLabel = h0_2.Q0(R.string.text_mobile, composer)
      val mobileValue = this.viewModel.mobile.getValue() as String
      val mobileStyle = theme.K(composer).l
      CommonViewsKt.LabelValueRow(mobileLabel, mobileValue, theme.K(composer).k, mobileStyle, composer, 0, 0)
      CommonViewsKt.Spacer(0.0f, composer, 0, 1)
      val companyLabel = h0_2.Q0(R.string.text_company, composer)
      val companyValue = this.viewModel.company.getValue() as String
      val companyStyle = theme.K(composer).l
      CommonViewsKt.LabelValueRow(companyLabel, companyValue, theme.K(composer).k, companyStyle, composer, 0, 0)
      CommonViewsKt.Spacer(0.0f, composer, 0, 1)
      val chargesLabel = h0_2.Q0(R.string.text_transfer_charges, composer)
      // Charges, request amount and receivable credit each pass through symbol_rupees_amount as
      // the single format argument.
      val chargesValue = this.charges.getTransactionCharges()
      val chargeText = h0_2.R0(R.string.symbol_rupees_amount, arrayOf<Any?>(chargesValue), composer)
      val chargesStyle = theme.K(composer).l
      CommonViewsKt.LabelValueRow(chargesLabel, chargeText, theme.K(composer).k, chargesStyle, composer, 0, 0)
      CommonViewsKt.Spacer(0.0f, composer, 0, 1)
      val totalLabel = h0_2.Q0(R.string.text_request_amount, composer)
      // This is the amount SubmitCreditAction requests.
      val totalValue = this.charges.getTotalAmount()
      val totalText = h0_2.R0(R.string.symbol_rupees_amount, arrayOf<Any?>(totalValue), composer)
      val totalStyle = theme.K(composer).l
      CommonViewsKt.LabelValueRow(totalLabel, totalText, theme.K(composer).k, totalStyle, composer, 0, 0)
      CommonViewsKt.Spacer(0.0f, composer, 0, 1)
      val receivableLabel = h0_2.Q0(R.string.text_credit_receivable, composer)
      // The receivable credit shows getTransferAmount, not the total.
      val receivableValue = this.charges.getTransferAmount()
      val receivableText = h0_2.R0(R.string.symbol_rupees_amount, arrayOf<Any?>(receivableValue), composer)
      // This row uses the h and g styles, unlike the l and k pair used in the rows above it.
      val receivableStyle = theme.K(composer).h
      CommonViewsKt.LabelValueRow(receivableLabel, receivableText, theme.K(composer).g, receivableStyle, composer, 0, 0)
      CommonViewsKt.Spacer(d0.y0_2.B(R.dimen.margin_large, composer), composer, 0, 0)
      val submitText = h0_2.Q0(R.string.text_submit, composer)
      // Remembered click handler, recreated when the request callback changes
      composer.e(1157296644)
      val changed = composer.P(this.onRequest)
      var onClick = composer.g()
      // A new delegate is stored when onRequest has changed or the slot holds q0.g_2.a_2.b.
      // Otherwise the stored one is reused, so Button keeps the same instance.
      if (changed || onClick === q0.g_2.a_2.b) {
        onClick = InvokeDelegate(this.onRequest)
        composer.H(onClick)
      }
      composer.L()
      ButtonKt.Button(
        null,
        submitText,
        null,
        null,
        false,
        false,
        null,
        onClick as () -> Unit,
        composer,
        0,
        125
      )
      a5.c_2.g(composer)
    }
  }
}
