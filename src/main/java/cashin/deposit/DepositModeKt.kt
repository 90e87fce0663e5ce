/*
 * Shows the list of deposit modes under a top bar titled "Deposit Mode". The loader covers the
 * content while the list is null or empty, and a chosen mode is cast back to PaymentModes and
 * passed to onSelect.
 */
package cashin.deposit

import androidx.compose.runtime.Composable
import app.ui.LoaderOverlay
import com.renreren.model.PaymentModes
import com.renreren.shared.result.UiModel

@Composable
fun DepositModeScreen(
    onClose: () -> Unit,
    onSelect: (PaymentModes) -> Unit,
    depositModeUiModel: UiModel<List<PaymentModes>>
) {
    TitleTopBar(title = "Deposit Mode", onClose = onClose) {
        LoaderOverlay(isLoading = depositModeUiModel.data.isNullOrEmpty()) {
            PaymentModesColumnContent(depositModeUiModel) { onSelect(it as PaymentModes) }()
        }
    }
}
