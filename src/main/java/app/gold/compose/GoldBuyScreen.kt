/*
 * Composer function that draws GoldBuy.GoldBuySheet with the two view models, both UiModel values
 * and the navigation callback captured at construction.
 */
package app.gold.compose

import com.renreren.mahaepay_aeps.ui.gold.GoldHomeViewModel
import com.renreren.mahaepay_aeps.ui.gold.buy.GoldBuyViewModel
import com.renreren.shared.result.UiModel
import androidx.compose.runtime.Composer

class GoldBuyScreen(
    private val model: GoldBuyViewModel,
    private val homeModel: GoldHomeViewModel,
    private val uiModel: UiModel<Any>,
    private val rateModel: UiModel<Any>,
    private val onNavigate: (String) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Passes the stored changed mask with its lowest bit set in place of the incoming i.
        GoldBuy.GoldBuySheet(
            model, homeModel,
            uiModel,
            rateModel,
            onNavigate,
            composer,
            changed or 1,
        )
    }
}
