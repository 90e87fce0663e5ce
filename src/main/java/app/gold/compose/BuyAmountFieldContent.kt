/*
 * Wraps GoldBuy.AmountInputSection as a two-argument composer function, so the section can be
 * drawn again later with the inputs, states and view model captured at construction.
 */
package app.gold.compose

import com.renreren.mahaepay_aeps.ui.gold.buy.BuyType
import com.renreren.mahaepay_aeps.ui.gold.buy.GoldBuyViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.NumberInputField

class BuyAmountFieldContent(
    private val input: NumberInputField,
    private val amountText: MutableState<String>,
    private val validated: MutableState<Boolean>,
    private val enabled: Boolean,
    private val model: GoldBuyViewModel,
    private val buyType: MutableState<BuyType>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        // The incoming mask i is ignored; the stored changed mask is passed with its lowest bit
        // set, so a stored 0 arrives as 1.
        GoldBuy.AmountInputSection(
            input,
            amountText,
            validated,
            enabled,
            model,
            buyType,
            composer,
            changed or 1
        )
    }
}
