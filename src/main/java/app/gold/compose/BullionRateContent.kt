/*
 * Composer function that draws GoldBuy.BullionRateCard from the shared bullionRate state, or skips
 * the whole group when the mask test on i matches and the composer reports skipping.
 */
package app.gold.compose

import com.renreren.model.BullionRateDetails
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

class BullionRateContent (
    private val bullionRate: MutableState<BullionRateDetails?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            GoldBuy.BullionRateCard(bullionRate, composer, 6)
        }

    }
}
