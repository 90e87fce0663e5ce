/*
 * Applies a chosen payment mode to the limit view model. It clears the amount, input and account
 * entries, sets the amount bounds from the mode's limits, records the selection, and then fills
 * the payment mode field.
 */
package app.cash.withdrawal

import app.interceptor.StringUtils.parseAmount
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.model.PaymentModesVal

class PaymentModeSelectHandler(private val viewModel: CashWithdrawalLimitViewModel) :
    (PaymentModesVal) -> Unit {
    override fun invoke(selected: PaymentModesVal) {
        with(viewModel) {
            amountState.text = ""
            amountState.minValue = parseAmount(selected.minAmount)
            amountState.maxValue = parseAmount(selected.maxAmount)
            inputText.value = ""
            accountNoState.value = ""
            amountTextState.value = ""

            selectPaymentMode(selected)

            // The transfer_to_network code leaves the field blank instead of showing the mode's
            // name.
            if (selected.paymentCode == "transfer_to_network") {
                paymentModeField.text = ""
            } else {
                paymentModeField.text = selected.paymentMode
            }
        }
    }
}
