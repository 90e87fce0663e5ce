package app.intra.transfer

import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import com.renreren.shared.result.UiModel

internal class ClearAllCoroutine(private val viewModel: IntraTransferViewModel) {
    suspend fun invoke() {
        val uiModel = UiModel<Nothing>(isLoading = false)
        uiModel.successEnabled = false
        uiModel.errorEnabled = false
        // Merchant details are kept while a pending note is set, because that note drives their
        // lookup.
        if (viewModel.pendingNote.value.isEmpty()) {
            viewModel.merchantDetailsState.value = uiModel
        }
        viewModel.chargesState.value = uiModel
        // amountState is lateinit, and touching it before it is assigned would throw.
        if (viewModel::amountState.isInitialized) {
            viewModel.amountState.update("")
            viewModel.amountState.reset()
        }
    }
}
