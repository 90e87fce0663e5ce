/*
 * Builds the suspend block that loads the state list. It marks the view model's state-list model
 * as loading, calls stateFetcher with an empty string, and then publishes either the refreshed
 * states or a mapped error status with the exception message.
 */
package app.store2

import com.renreren.mahaepay_aeps.ui.lead.store.StateCityViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

private fun buildStateCityListLoad(
    viewModel: StateCityViewModel
): suspend CoroutineScope.() -> Unit = {
    viewModel.stateListState.value = UiModel(isLoading = true)
    val result = viewModel.stateFetcher("")
    if (result is Result.Success) {
        // Clearing before addAll replaces the cached states instead of appending, so a reload does
        // not duplicate them.
        if (viewModel.allStates.isNotEmpty()) viewModel.allStates.clear()
        viewModel.allStates.addAll(result.data)
        viewModel.stateListState.value = UiModel<Any>(Status.SUCCESS, false, data = viewModel.allStates).apply {
            isSuccessEnabled = true
        }
    } else if (result is Result.Error) {
        // A result that is neither Success nor Error leaves the loading model in place.
        viewModel.stateListState.value = UiModel<Any>(
            mapper.ErrorStatusMapper.toStatus(result),
            false,
            error = result.exception.message
        ).apply {
            isErrorEnabled = true
        }
    }
}

/**
 * The state-list load block the view model launches. The second argument (the decompiled
 * continuation slot) is not used.
 */
@Suppress("UNUSED_PARAMETER")
fun StateCityListLoader(viewModel: StateCityViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit =
    buildStateCityListLoad(viewModel)
