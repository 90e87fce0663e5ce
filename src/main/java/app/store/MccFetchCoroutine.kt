package app.store

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.StoreInfoViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

// ---------- MCC fetch ----------

internal fun StoreInfoViewModel.getMcc() {
    viewModelScope.launch {
        uiState.value = UiModel<Any>(isLoading = true)
        when (val result = cityRepository("")) {
            is Result.Success -> {
                // A null list is stored as empty, so mccList never holds null after a success.
                mccList.value = result.data.data.dataList ?: emptyList()
                uiState.value = UiModel<Any>(isLoading = false)
            }

            is Result.Error -> {
                // On failure mccList keeps its previous list. Only uiState reports the error.
                uiState.value = UiModel<Any>(status = mapper.ErrorStatusMapper.toStatus(result) ?: Status.ERROR,
                    isLoading = false,
                    errorMessage = result.exception.message)
            }
            else -> {}
        }
    }
}
