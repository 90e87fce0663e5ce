/*
 * Composable content lambda that draws OrderDetailsScreen from the observed uiState, reading its
 * value inside invoke so that state changes drive recomposition.
 */
package app.gold.orderdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.gold.passBook.orderDetails.GoldOrderDetailsViewModel
import com.renreren.shared.result.UiModel

class OrderDetailsContent(
    private val viewModel: GoldOrderDetailsViewModel,
    private val uiState: State<UiModel<Any>>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing relevant changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The value is read at call time, not at construction, so each recomposition passes
            // the latest UiModel.
            OrderDetailsScreen(viewModel, uiState.value, composer, 72)
        }
    }
}
