/*
 * Resets the transfer screen by giving the shared states a non-loading model with success and
 * error off, then emptying the amount field.
 */
package app.intra.transfer

import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import com.renreren.shared.result.UiModel
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.model.intra.MerchantDetails

internal class ClearAllCoroutine(private val viewModel: IntraTransferViewModel) {
    suspend fun invoke() {
        val uiModel = UiModel<Nothing>(isLoading = false)
        uiModel.successEnabled = false
        uiModel.errorEnabled = false
        // Merchant details survive while pendingNote is non-empty, as UpdateTransferTypeCoroutine
        // sets it.
        if (viewModel.pendingNote.value.isEmpty()) {
            viewModel.merchantDetailsState.value = uiModel as UiModel<MerchantDetails>
        }
        viewModel.chargesState.value = uiModel as UiModel<IntraTransferCharges>
        // If getAmountState throws, the field reset is skipped rather than failing.
        runCatching { viewModel.getAmountState() }.getOrNull()?.apply {
            setText("")
            hideError()
        }
    }
}
