/*
 * Composable body for the history screen, written as a function object. Each call either skips or
 * renders BalanceTransferBody with the current UiModel from uiModelState, the view model and the
 * event callback.
 */
package app.balance.transfer

import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import com.renreren.model.SendReverseCreditOtp
import com.renreren.shared.result.UiModel
import androidx.compose.runtime.State as g2_2
import androidx.compose.runtime.Composer as g_2

class BalanceTransferHistoryScreen(
    private val viewModel: BalanceTransferHistoryViewModel,
    private val onEvent: (TransferEvent) -> Unit,
    private val parentChanged: Int,
    private val uiModelState: g2_2<UiModel<SendReverseCreditOtp>>
) : (g_2, Int) -> Unit {

    override fun invoke(composer: g_2, changed: Int) {
        // When the change flags report no change and the composer is skipping, the previous output
        // is kept, and uiModelState is not read.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            BalanceTransferBody(
                modelData = uiModelState.value,
                viewModel = viewModel,
                onChange = onEvent,
                composer,
                parentChanged shl 3 and 0x380 or 0x48,
                0
            )
        }
    }
}
