package app.store2

import com.renreren.mahaepay_aeps.ui.lead.store.StateCityViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loading is set first. If the result is neither Success nor Error, stateList stays loading.
 */
private fun buildStateCityListLoad(
    viewModel: StateCityViewModel
): suspend CoroutineScope.() -> Unit = {
    viewModel.stateList.value = UiModel(isLoading = true)
    val result = viewModel.stateFetcher("")
    if (result is Result.Success) {
        // Clearing before addAll makes a repeat load replace the states rather than duplicate
        // them.
        if (viewModel.allStates.isNotEmpty()) viewModel.allStates.clear()
        viewModel.allStates.addAll(result.data)
        viewModel.stateList.value = UiModel(Status.SUCCESS, false, data = viewModel.allStates).apply {
            isSuccessEnabled = true
        }
    } else if (result is Result.Error) {
        // Falls back to Status.ERROR when the result carries no status.
        viewModel.stateList.value = UiModel(
            result.status ?: Status.ERROR,
            false,
            error = result.exception.message
        ).apply {
            isErrorEnabled = true
        }
    }
}
