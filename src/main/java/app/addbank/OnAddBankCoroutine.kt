/*
 * Shows loading and fetches the profile. On success it starts CallApiCoroutine with the profile's
 * mobile number, the SEND action and an empty account type. Any other result clears loading.
 */
package app.addbank

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.ActionType
import kotlinx.coroutines.launch

suspend fun OnAddBankCoroutine(viewModel: CWLAddBankViewModel) {
    viewModel.uiState.value = UiModel(isLoading = true)
    when (val result = viewModel.fetchProfile()) {
        is Result.Success -> {
            val mobile = result.data.mobile
            // The call is launched, not awaited, so this returns first, and uiState stays loading
            // until CallApiCoroutine sets it.
            viewModel.viewModelScope.launch {
                CallApiCoroutine(viewModel, ActionType.SEND, mobile, "")
            }
        }
        is Result.Error -> {
            viewModel.uiState.value = UiModel(isLoading = false)
        }
        else -> {
            viewModel.uiState.value = UiModel(isLoading = false)
        }
    }
}
