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
        uiState.value = UiModel(isLoading = true)
        when (val result = cityRepository("")) {
            is Result.Success -> {
                // A null list is stored as empty, so mccState never holds null after a success.
                mccState.value = result.data.data.dataList ?: emptyList()
                uiState.value = UiModel(isLoading = false)
            }

            is Result.Error -> {
                // On failure mccState keeps its previous list. Only uiState reports the error.
                uiState.value = UiModel(status = AppUiUtils.resultStatus(result) ?: Status.ERROR,
                    isLoading = false,
                    errorMessage = result.exception.message)
            }
        }
    }
}
