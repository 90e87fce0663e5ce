/*
 * Submit handler that asks the view model for an invoice by named arguments: the selected buy
 * type's value as type and amountInput.getMinLength() as quantity, both read at click time.
 */
package app.gold.compose

import com.renreren.mahaepay_aeps.ui.gold.buy.BuyType
import com.renreren.mahaepay_aeps.ui.gold.buy.GoldBuyViewModel
import androidx.compose.runtime.MutableState
import app.ui.NumberInputField

class OnSubmitAction(
    private val amountInput: NumberInputField,
    private val buyType: MutableState<BuyType>,
    private val model: GoldBuyViewModel
) : Function0<Unit> {
    override fun invoke() {
        val amount = amountInput.getMinLength()

        model.fetchInvoice(
            type = buyType.value.value,
            quantity = amount
        )
    }
}
