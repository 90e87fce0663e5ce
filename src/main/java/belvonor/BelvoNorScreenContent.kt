package belvonor

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.gold.login.BelvoNorViewModel
import com.renreren.shared.result.UiModel

@Composable
fun BelvoNorScreenContent(
    viewModel: BelvoNorViewModel,
    uiState: UiModel<Any>,
    onEvent: (GoldNavigation) -> Unit
) {
    // Passes all three arguments through to BelvoNorContent unchanged.
    BelvoNorContent(viewModel, uiState, onEvent)
}
