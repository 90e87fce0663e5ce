/*
 * Draws the tag status card only when the UI model holds data, so nothing is drawn while data is
 * null; each submission from the card goes through AmountSubmitHandler.
 */
package brilavex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.taltazo.recharge.BrilaVexAmountViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.UiTagStatus
import com.renreren.shared.result.UiModel

@Composable
fun BrilaVexAmountContent(
    uiState: State<UiModel<UiTagStatus>>,
    viewModel: BrilaVexAmountViewModel
) {
    uiState.value.data?.let {
        tagStatusCard(it, AmountSubmitHandler(viewModel))
    }
}
