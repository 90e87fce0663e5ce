/*
 * Composable that passes the view model and current UI state straight to DmtRefundListContent.
 */
package app.dmt.refund

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.dmt.refund.DmtRefundListViewModel
import com.renreren.shared.result.UiModel

@Composable
fun RefundStatusWrapper(viewModel: DmtRefundListViewModel, uiState: UiModel<Any>) {
    DmtRefundListContent(viewModel, uiState)
}
