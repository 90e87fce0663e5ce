/*
 * Calls OrderDetailsScreen again with a captured view model, a fixed UiModel snapshot and fixed
 * flags.
 */
package app.gold.orderdetails

import androidx.compose.runtime.Composer
import com.renreren.mahaepay_aeps.ui.gold.passBook.orderDetails.GoldOrderDetailsViewModel
import com.renreren.shared.result.UiModel

class OrderDetailsContentUpdate(
    private val viewModel: GoldOrderDetailsViewModel,
    private val uiState: UiModel<Any>,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored, and the lowest bit is forced on in the passed
        // flags.
        OrderDetailsScreen(viewModel, uiState, composer, flags or 1)
    }
}
