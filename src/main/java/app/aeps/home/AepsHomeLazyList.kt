/*
 * Builds the AEPS home screen as lazy-list items: a leading item, the menu list, and one item that
 * holds the whole input form. The form keeps no state of its own. It reads and writes the state
 * holders and MutableState flags passed in, so changes show on the next recomposition. The lock
 * flags disable a field as soon as its own check passes. homeType decides which fields appear and
 * what the Next button needs, and receiptAction decides whether the partner bank picker appears.
 * Button taps only offer AepsHomeEvent values to viewModel.events through StringUtils.offerSafely.
 */
package app.aeps.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.interceptor.StringUtils
import app.ui.AadhaarFieldState
import app.ui.FormField
import app.ui.NumberInputField
import app.ui.PhoneFieldState
import app.ui.Spacer
import app.widget.IconLabelBorderedButton
import app.widget.ModifiedTextField
import app.widget.PhoneNumberTextField
import app.widget.TextFieldWithLabel
import app.widget.Button
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel
import com.renreren.mahaepay_aeps.ui.model.common.RenrerenMenu
import com.renreren.shared.util.AepsHomeType
import com.renreren.shared.util.ReceiptAction
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.Icons

/**
 * Holds references to the caller's states, so assigning a .value here changes the same
 * MutableState the caller owns and triggers recomposition there.
 */
class AepsHomeLazyList(
    private val menus: List<RenrerenMenu<AepsHomeType>>,
    private val homeTypeState: State<AepsHomeType>,
    private val viewModel: AepsHomeViewModel,
    private val aadhaarField: AadhaarFieldState,
    private val aadhaarLocked: MutableState<Boolean>,
    private val mobileField: PhoneFieldState,
    private val mobileLocked: MutableState<Boolean>,
    private val bankLocked: MutableState<Boolean>,
    private val bankField: FormField,
    private val receiptAction: ReceiptAction,
    private val partnerBankField: FormField,
    private val homeType: MutableState<AepsHomeType>,
    private val amountLocked: MutableState<Boolean>,
    private val amountField: NumberInputField,
    private val remarksField: MutableState<FormField>,
    private val termsAccepted: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    /**
     * Runs as the content block of the lazy list. It registers three items, and only the last one
     * changes with homeType and receiptAction.
     */
    override fun invoke(scope: LazyListScope) {

        // The first item's content is the lambda returned by getCachedLambda2 on the shared
        // AepsHomeComposables instance.
        scope.item(
            content = AepsHomeComposables.instance.getCachedLambda2()
        )

        // The menus are driven by homeTypeState, while the form below reads the separate homeType
        // state.
        scope.item {
            AepsMenuListContent(
                menus = menus,
                homeTypeProvider = homeTypeState,
                viewModel = viewModel
            )
        }

        // All form fields sit in this one item, so each conditional field below appears or
        // disappears inside it.
        scope.item {

            // On each change the text goes to the view model, then aadhaarLocked is set from
            // aadhaarField.isValid(), so a valid number disables the field on the next
            // recomposition.
            ModifiedTextField(
                state = aadhaarField,
                label = stringResource(R.string.text_aadhaar_number),
                enabled = !aadhaarLocked.value,
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Number,
                validateField = {
                    viewModel.amountInput.value = it
                    aadhaarLocked.value = aadhaarField.isValid()
                }
            )

            Spacer(dimensionResource(R.dimen.margin_medium))

            // This uses the same lock pattern as the Aadhaar field: once mobileField validates,
            // mobileLocked becomes true and the field stops taking input.
            PhoneNumberTextField(
                state = mobileField,
                label = "${stringResource(R.string.text_customer)} ${stringResource(R.string.text_mobile_number)}",
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Number,
                enabled = !mobileLocked.value,
                validate = {
                    viewModel.aadhaarInput.value = it
                    mobileLocked.value = mobileField.isValid()
                }
            )

            Spacer(dimensionResource(R.dimen.margin_medium))

            // A tap does not edit bankField directly. It only offers an event on viewModel.events,
            // and the button is disabled while bankLocked is true.
            IconLabelBorderedButton(
                formField = bankField,
                label = stringResource(R.string.text_bank_name),
                icon = Icons.Filled.ArrowDropDown,
                isEnable = !bankLocked.value,
                onClickable = {
                    StringUtils.offerSafely(
                        events = viewModel.events,
                        event = AepsHomeEvent.OnRetry
                    )
                }
            )

            // The partner bank picker appears only when receiptAction is RETRY. It shares
            // bankLocked with the bank picker, so both are enabled or disabled together.
            if (receiptAction == ReceiptAction.RETRY) {

                Spacer(dimensionResource(R.dimen.margin_medium))

                IconLabelBorderedButton(
                    formField = partnerBankField,
                    label = stringResource(R.string.text_partner_bank),
                    icon = Icons.Filled.ArrowDropDown,
                    isEnable = !bankLocked.value,
                    onClickable = {
                        StringUtils.offerSafely(
                            events = viewModel.events,
                            event = AepsHomeEvent.OnCancel
                        )
                    }
                )
            }

            // The amount field appears only for CASH_WITHDRAWAL. Its supporting text comes from
            // StringUtils.getMinimumAmountMessage, and a valid amount locks the field.
            if (homeType.value == AepsHomeType.CASH_WITHDRAWAL) {

                Spacer(dimensionResource(R.dimen.margin_medium))

                TextFieldWithLabel(
                    state = amountField,
                    label = stringResource(R.string.text_amount),
                    supportingText = StringUtils.getMinimumAmountMessage(),
                    isEnable = !amountLocked.value,
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Number,
                    onValueChanged = {
                        viewModel.cashAmountInput.value = it
                        amountLocked.value = amountField.isValid()
                    }
                )
            }

            Spacer(dimensionResource(R.dimen.margin_medium))

            // Remarks appear for every type except MINI_STATEMENT. ImeAction.Done marks this as
            // the last text field, and the field has no effect on whether Next is enabled.
            if (homeType.value != AepsHomeType.MINI_STATEMENT) {

                ModifiedTextField(
                    state = remarksField.value,
                    label = stringResource(R.string.text_remarks),
                    supportingText = stringResource(R.string.text_this_field_is_optional),
                    imeAction = ImeAction.Done,
                    validateField = {
                        viewModel.emailInput.value = it
                    }
                )
            }

            Spacer(dimensionResource(R.dimen.margin_large))

            // Ticking the box only flips termsAccepted, but every enabling branch of Next requires
            // it to be true.
            Row {
                Checkbox(
                    checked = termsAccepted.value,
                    onCheckedChange = {
                        termsAccepted.value = it
                    }
                )

                Text(
                    text = stringResource(R.string.text_uiai_terms_and_condition),
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.margin_small)),
                    style = MaterialTheme.typography.subtitle2
                )
            }

            Spacer(dimensionResource(R.dimen.margin_medium))

            // Next offers OnProceedCapture. enabled is recomputed from the field states on each
            // recomposition, and any home type not listed leaves the button disabled.
            Button(
                label = stringResource(R.string.text_next),
                onClick = {
                    StringUtils.offerSafely(
                        events = viewModel.events,
                        event = AepsHomeEvent.OnProceedCapture
                    )
                },
                enabled = when (homeType.value) {
                    // Balance enquiry and mini statement need the same four conditions. For
                    // example, a valid Aadhaar, mobile and bank with the box unticked gives false.
                    AepsHomeType.BALANCE_ENQUIRY -> {
                        aadhaarField.isValid() &&
                                mobileField.isValid() &&
                                bankField.isValid() &&
                                termsAccepted.value
                    }

                    // Cash withdrawal also needs amountField, so if every other check passes but
                    // the amount is invalid, the button stays disabled.
                    AepsHomeType.CASH_WITHDRAWAL -> {
                        aadhaarField.isValid() &&
                                mobileField.isValid() &&
                                bankField.isValid() &&
                                amountField.isValid() &&
                                termsAccepted.value
                    }

                    AepsHomeType.MINI_STATEMENT -> {
                        aadhaarField.isValid() &&
                                mobileField.isValid() &&
                                bankField.isValid() &&
                                termsAccepted.value
                    }

                    else -> false
                }
            )
        }
    }
}
