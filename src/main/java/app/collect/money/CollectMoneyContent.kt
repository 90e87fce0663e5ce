/*
 * Builds the collect-money form as lazy list items: a heading, a grid of payment types, the
 * amount, customer mobile, email and optional UPI fields, and a Next button. The class holds no
 * data of its own. Every value comes from state holders and the view model passed in, so reading
 * .value during composition makes each item recompose when those holders change. Input moves one
 * way: each field's onValueChange writes the text into a model MutableState and updates a paired
 * flag, a tap on a payment type calls model.selectPaymentType, and Next posts an event to
 * model.eventChannel.
 */
package app.collect.money

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.collect.money.HomeEvent
import app.home.data.HomeMenu
import app.interceptor.StringUtils
import app.balance.ui.ItemRows
import app.ui.RegexField
import app.ui.MenuItemRow
import androidx.compose.foundation.clickable
import app.ui.NumberInputField
import app.ui.PhoneFieldState
import app.ui.Spacer
import app.ui.UpiIdField
import app.widget.Button
import app.widget.EmailTextField
import app.widget.ModifiedTextField
import app.widget.PhoneNumberTextField
import app.widget.TextFieldWithLabel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.collect.money.CollectMoneyHomeViewModel

internal class CollectMoneyContent(
  private val paymentTypes: State<List<HomeMenu>>,
  private val label: State<String>,
  private val model: CollectMoneyHomeViewModel,
  private val amountState: MutableState<NumberInputField>,
  private val amountHasLostFocus: MutableState<Boolean>,
  private val mobileNumberState: MutableState<PhoneFieldState>,
  private val mobileNumberHasLostFocus: MutableState<Boolean>,
  private val emailState: MutableState<RegexField>,
  private val emailHasLostFocus: MutableState<Boolean>,
  private val showUpiId: MutableState<Boolean>,
  private val upiIdState: MutableState<UpiIdField>,
  private val upiIdHasLostFocus: MutableState<Boolean>,
  private val nextLoading: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
  /**
   * Appends three items in a fixed order, so the heading, the payment grid and the form always
   * appear top to bottom; all the fields share one item, so they recompose together.
   */
  override operator fun invoke(scope: LazyListScope) {
    scope.item {
      // An empty list shows the error text instead of the prompt, and the same emptiness test
      // disables the Next button below.
      if (paymentTypes.value.isEmpty()) {
        Text(
            text = stringResource(R.string.error_no_payment_types_available),
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.h4,
        )
      } else {
        Text(
            text = stringResource(R.string.text_select_prefix, stringResource(R.string.text_payment_type)),
            style = MaterialTheme.typography.h2,
        )
      }
      Spacer()
    }
    scope.item {
      // Payment types shown three per row
      ItemRows(paymentTypes.value, size = 3) { menu ->
        Column(Modifier.fillMaxWidth().clickable { model.selectPaymentType(menu.key) },
          horizontalAlignment = Alignment.CenterHorizontally) {
          Spacer()
          // Selection is shown by comparing the menu key with label.value rather than by the click
          // itself, so the highlight follows whatever label holds; a null icon is passed as an
          // empty string.
          MenuItemRow(showLogo = true, icon = menu.icon ?: "", label = menu.name, isSelected = menu.key == label.value)
        }
      }
    }
    // Each field's handler writes the new text to a model state, then sets its paired flag from
    // isValid() on the held field state, not on the text just received.
    scope.item {
      // Amount
      TextFieldWithLabel(
          inputState = amountState.value,
          label = stringResource(R.string.text_amount),
          imeAction = ImeAction.Next,
          keyboardType = KeyboardType.Number,
          hint = StringUtils.getMinimumAmountMessage(),
          onValueChange = {
            model.amount.value = it
            amountHasLostFocus.value = amountState.value.isValid()
          },
      )

      Spacer(dimensionResource(R.dimen.margin_medium))

      // Customer mobile number
      PhoneNumberTextField(
        phoneNumberState = mobileNumberState.value,
        label = stringResource(R.string.text_customer) + " " + stringResource(R.string.text_mobile_number),
        imeAction = ImeAction.Next,
        keyboardType = KeyboardType.Number,
        onValueChange = {
          model.note.value = it
          mobileNumberHasLostFocus.value = mobileNumberState.value.isValid()
        },
      )

      Spacer(dimensionResource(R.dimen.margin_medium))

      // Customer email ID
      EmailTextField(
        stringResource(R.string.text_customer) + " " + stringResource(R.string.text_email),
        emailState = emailState.value,
        onValueChange = {
          model.customerId.value = it
          emailHasLostFocus.value = emailState.value.isValid()
        }
      )

      // The UPI field and its spacer are composed only while showUpiId is true; while it is false,
      // nothing here writes to model.upiId.
      if (showUpiId.value) {
        Spacer(dimensionResource(R.dimen.margin_medium))

        // customer UPI ID
        ModifiedTextField(
            state = upiIdState.value,
            label = stringResource(R.string.text_upi_id),
            onValueChange = {
              model.upiId.value = it
              upiIdHasLostFocus.value = upiIdState.value.isValid()
            },
        )
      }

      Spacer(dimensionResource(R.dimen.margin_large))
      // loading gets the state holder itself rather than its current value. Tapping only sends
      // ProceedEvent to the model's channel through StringUtils.offerSafely; the field values are
      // not checked here first.
      Button(
        text = stringResource(R.string.text_next),
        enabled = paymentTypes.value.isNotEmpty(),
        loading = nextLoading,
        onClick = {
          StringUtils.offerSafely(model.eventChannel, HomeEvent.ProceedEvent)
        }
      )
    }
  }
}
