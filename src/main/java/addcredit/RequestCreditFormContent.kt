/*
 * Builds the confirmation content for a credit request as a padded, vertically scrolling column.
 * It holds a title bar, then the requester's name, mobile and company from the view model, then
 * the transfer charges, request amount and credit receivable from IntraTransferCharges, and
 * finally a submit button. onCancel goes to the title bar and onRequest to the button. The click
 * handler is remembered, so it is rebuilt only when onRequest changes. The column's layout node is
 * set up inline with the composer before any row is emitted.
 */
package addcredit

import b0.h0_2
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import com.renreren.model.intra.IntraTransferCharges
import components.CommonViewsKt
import controls.ButtonKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll

class RequestCreditFormContent(
  val onCancel: () -> Unit,
  val changedFlags: Int,
  val viewModel: AddCreditViewModel,
  val charges: IntraTransferCharges,
  val onRequest: () -> Unit
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
  override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
    // When the composer is skipping and the flag test matches, the previous output is kept and
    // nothing below runs.
    if ((flags and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Padding uses R.dimen.margin_medium, and verticalScroll lets the rows scroll when they are
      // taller than the space they are given.
      val modifier = androidx.compose.ui.Modifier.padding(d0.y0_2.B(R.dimen.margin_medium, composer)).verticalScroll(d3.c_2.H(composer))
      // Inline column node: measure policy, composition locals and node setup
      composer.startReplaceableGroup(-483455358)
      val columnPolicy = d0.p_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer)
      composer.startReplaceableGroup(-1323940314)
      val density = composer.consume(androidx.compose.ui.platform.LocalDensity)
      val direction = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection)
      val viewConfiguration = composer.consume(androidx.compose.ui.platform.LocalViewConfiguration)
      val node = androidx.compose.ui.node.ComposeUiNode.Constructor
      val materializer = androidx.compose.ui.layout.materializerOf(modifier)
      // A composer whose applier is not a Compose Applier cannot host the column node, so
      // composition stops here with an exception.
      if (composer.applier !is androidx.compose.runtime.Applier<*>) {
        androidx.compose.runtime.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      // A new node is created on first insertion; on recomposition the existing node is reused and
      // only its properties are updated.
      if (composer.inserting) {
        composer.createNode(node)
      } else {
        composer.useNode()
      }
      composer.disableReusing()
      androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
      androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
      androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(direction, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
      val updater = android.support.v4.media.a_2.d(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration, composer)
      materializer(updater, composer, 0)
      // The title text is produced from R.string.text_request_credit.
      val title = androidx.appcompat.widget.y0_2.d(composer, 2058660585, -1163856341, R.string.text_request_credit, composer)
      CommonViewsKt.TitleBar(title, false, null, null, this.onCancel, composer, 0xe000 and (this.changedFlags shl 6), 14)
      CommonViewsKt.Spacer(0.0f, composer, 0, 1)
      val nameLabel = h0_2.Q0(R.string.text_name, composer)
      // The as String casts throw ClassCastException if a view model state holds null or a
      // non-String value, and the same holds for mobile and company.
      val nameValue = this.viewModel.name.getValue() as String
      val theme = hp.c_2.Q
      // The name, mobile, company, charges and request amount rows all use the same style pair
      // from theme.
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
      val chargesValue = this.charges.getTransactionCharges()
      // Each amount is shown by passing it as the single format argument with
      // R.string.symbol_rupees_amount.
      val chargeText = h0_2.R0(R.string.symbol_rupees_amount, arrayOf<Any?>(chargesValue), composer)
      val chargesStyle = theme.K(composer).l
      CommonViewsKt.LabelValueRow(chargesLabel, chargeText, theme.K(composer).k, chargesStyle, composer, 0, 0)
      CommonViewsKt.Spacer(0.0f, composer, 0, 1)
      val totalLabel = h0_2.Q0(R.string.text_request_amount, composer)
      // The request amount row shows getTotalAmount, while the receivable row below shows
      // getTransferAmount. These are separate values read from charges.
      val totalValue = this.charges.getTotalAmount()
      val totalText = h0_2.R0(R.string.symbol_rupees_amount, arrayOf<Any?>(totalValue), composer)
      val totalStyle = theme.K(composer).l
      CommonViewsKt.LabelValueRow(totalLabel, totalText, theme.K(composer).k, totalStyle, composer, 0, 0)
      CommonViewsKt.Spacer(0.0f, composer, 0, 1)
      val receivableLabel = h0_2.Q0(R.string.text_credit_receivable, composer)
      val receivableValue = this.charges.getTransferAmount()
      val receivableText = h0_2.R0(R.string.symbol_rupees_amount, arrayOf<Any?>(receivableValue), composer)
      // The receivable row uses a different style pair from the rows above, which sets it apart.
      val receivableStyle = theme.K(composer).h
      CommonViewsKt.LabelValueRow(receivableLabel, receivableText, theme.K(composer).g, receivableStyle, composer, 0, 0)
      // A margin_large gap separates the amount rows from the submit button.
      CommonViewsKt.Spacer(d0.y0_2.B(R.dimen.margin_large, composer), composer, 0, 0)
      val submitText = h0_2.Q0(R.string.text_submit, composer)
      // Remembered click handler, recreated when the request callback changes
      composer.startReplaceableGroup(1157296644)
      val changed = composer.changed(this.onRequest)
      var onClick = composer.rememberedValue()
      // On first composition the slot holds Composer.Empty, so a delegate is created and stored.
      // Later passes reuse it, which keeps the Button's onClick identity stable until onRequest
      // changes.
      if (changed || onClick === androidx.compose.runtime.Composer.Empty) {
        onClick = InvokeDelegate(this.onRequest)
        composer.updateRememberedValue(onClick)
      }
      composer.endReplaceableGroup()
      // Only the label and the remembered onClick are supplied; the other parameters are passed as
      // null or false.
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
