package app.umang

import com.renreren.mahaepay_aeps.ui.umang.UmangViewModel
import com.renreren.model.GetUmangIframe
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

/**
 * Loads the address of the government-services page for the signed-in agent and publishes it in
 * the view model's uiState (data = GetUmangIframe), or the error message.
 */
class UmangInitAction(private val viewModel: UmangViewModel) {

    suspend operator fun invoke() {
        val uiState = viewModel.uiState
        uiState.value = UiModel<GetUmangIframe>(isLoading = true, message = "")
        val preferences = viewModel.preferenceStorage
        // The use case takes (userid, ma_user_id).
        val userId = preferences.userId.first()
        val mid = preferences.mid.first()
        when (val result = viewModel.repository(Pair(userId, mid))) {
            is Result.Success -> uiState.value =
                UiModel<GetUmangIframe>(status = Status.SUCCESS, isLoading = false, data = result.data)
            is Result.Error -> uiState.value =
                UiModel<GetUmangIframe>(status = Status.ERROR, isLoading = false, errorMessage = result.exception.message)
            is Result.Loading -> Unit
        }
    }
}
