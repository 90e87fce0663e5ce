/*
 * Composable wrapper that calls DmtReceiptScreenContent with the stored view model, UI state and
 * retry callback, so the screen can be handed around as a no-argument composable; changedFlags is
 * passed with its lowest bit forced on, so 4 goes through as 5.
 */
package app.dmt.receipt

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel
import com.renreren.shared.result.UiModel

class ReceiptScreenContent(
    private val viewModel: DmtReceiptViewModel,
    private val uiState: UiModel<Any>,
    private val onRetry: (String) -> Unit,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Re-runs the content with the stored change flags, forcing recomposition
        DmtReceiptScreenContent(
            viewModel = viewModel,
            uiState = uiState,
            onRetry = onRetry,
            changedFlags or 0b00000001
        )
    }
}
