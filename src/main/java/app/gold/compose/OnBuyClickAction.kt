/*
 * Click handler that asks the view model for an invoice, passing goldInput.getMinLength() and the
 * selected buy type's value, both read at click time.
 */
package app.gold.compose

import com.renreren.mahaepay_aeps.ui.gold.buy.BuyType
import com.renreren.mahaepay_aeps.ui.gold.buy.GoldBuyViewModel
import app.ui.NumberInputField
import androidx.compose.runtime.MutableState

class OnBuyClickAction (
   private val model: GoldBuyViewModel,
   private val goldInput: NumberInputField,
   private val buyType: MutableState<BuyType>,

) : Function0<Unit> {
    override fun invoke() {
        model.fetchInvoice(goldInput.getMinLength(), buyType.value.value)
    }
}
