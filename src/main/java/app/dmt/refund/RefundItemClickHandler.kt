/*
 * Handles a refund tap. It first marks the UI state as loading, then launches RefundApiCoroutine
 * for the tapped transfer ID in viewModelScope, so the launched work is cancelled when the view
 * model is cleared.
 */
package app.dmt.refund

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.dmt.refund.DmtRefundListViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

class RefundItemClickHandler(private val viewModel: DmtRefundListViewModel) : (Int) -> Unit {
    override fun invoke(transferId: Int) {
        // Show the loading state, then run the refund request
        viewModel.uiState.value = UiModel<Any?>(isLoading = true)
        viewModel.viewModelScope.launch {
            RefundApiCoroutine(viewModel, transferId)()
        }
    }
}
