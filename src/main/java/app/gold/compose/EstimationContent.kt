/*
 * Composer function that draws GoldBuy.EstimationSummary for the captured details, which may be
 * null, and buy type, forwarding changed with its lowest bit set and ignoring i.
 */
package app.gold.compose

import com.renreren.mahaepay_aeps.ui.gold.buy.BuyType
import com.renreren.model.EstimationBuyDetails
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

class EstimationContent(
   private val details: EstimationBuyDetails?,
   private val buyType: MutableState<BuyType>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        GoldBuy.EstimationSummary(details,buyType,composer,changed or 1)
    }
}
