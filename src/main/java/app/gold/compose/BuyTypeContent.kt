/*
 * Composer function that draws GoldBuy.WeightInputSection with captured inputs, states and view
 * model, ignoring the incoming mask i.
 */
package app.gold.compose

import com.renreren.mahaepay_aeps.ui.gold.buy.BuyType
import com.renreren.mahaepay_aeps.ui.gold.buy.GoldBuyViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.NumberInputField

class BuyTypeContent(
   private val input: NumberInputField,
   private val amountText: MutableState<String>,
    private val validated: MutableState<Boolean>,
    private val enabled: Boolean,
    private val model: GoldBuyViewModel,
    private val buyType: MutableState<BuyType>,

private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The state named amountText fills the section's text argument here, and changed is
        // forwarded with its lowest bit set.
        GoldBuy.WeightInputSection(input,
            amountText, validated, enabled, model, buyType, composer, changed or 1)
    }
}
