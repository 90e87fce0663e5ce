/*
 * Unwraps the current UI model from the observed state and renders the PAN form with it.
 */
package app.kyc.pan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renreren.shared.result.UiModel
import com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.pan.PanCardViewModel

@Composable
fun PanCardItem(
    viewModel: PanCardViewModel,
    uiState: State<UiModel<Any>>
) {
    PanCardContent(uiState.value, viewModel)
}
