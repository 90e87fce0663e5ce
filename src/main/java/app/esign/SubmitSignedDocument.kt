/*
 * Submits a signed document through signatureService and reflects the outcome in uiState. It sets
 * loading first, then on success starts a terms-and-conditions fetch, and on failure sets an error
 * model with errorEnabled on. Any other result kind leaves the loading model in place.
 */
package app.esign

import mapper.ErrorStatusMapper
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.esign.option.ESignOptionsViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

suspend fun ESignOptionsViewModel.submitSignedDocument(documentId: String?) {
    uiState.value = UiModel<Any>(isLoading = true)
    // A null documentId makes the result null and is reported as an error, clearing loading.
    when (val result = documentId?.let { signatureService(it) }) {
        is Result.Success -> viewModelScope.launch {
            termsAndConditionFetch()
        }
        is Result.Error -> {
            // If the mapper gives no status, Status.ERROR is used.
            val status = ErrorStatusMapper.toStatus(result) ?: Status.ERROR
            uiState.value = UiModel<Any>(status = status, isLoading = false, message = result.exception.message)
                .also { it.errorEnabled= true }
        }
        null -> uiState.value = UiModel<Any>(status = Status.ERROR, isLoading = false)
            .also { it.errorEnabled = true }
        else -> Unit
    }
}
