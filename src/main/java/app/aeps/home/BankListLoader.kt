/*
 * Loads the active bank list from the view model's repository and publishes progress, errors and
 * results through the view model's loading state.
 */
package app.aeps.home

import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import com.renreren.model.aeps.AepsBank

internal class BankListLoader(private val viewModel: AepsHomeViewModel) {

  suspend operator fun invoke() {
    // Loading is flagged before the repository call, so the UI can show progress while the suspend
    // call runs.
    viewModel.loadingState.value = UiModel(isLoading = true)
    viewModel.aepsRepository.invoke("ACTIVE")
      .let { result ->
        when (result) {
          is Result.Error -> {
            viewModel.loadingState.value = UiModel<List<AepsBank>>(
                status = ErrorStatusMapper.toStatus(result),
                isLoading = false,
                error = result.exception.message
            ).apply { errorEnabled = true }
          }

          // A Loading result leaves the state as set above, so isLoading stays true.
          Result.Loading -> Unit

          is Result.Success -> {
            // Banks are appended to the existing pendingItems list, so a second successful call
            // adds its entries after the first. The UiModel then receives that same list as its
            // data.
            viewModel.pendingItems.addAll(result.data.aepsBankList)
            viewModel.loadingState.value = UiModel<List<AepsBank>>(
                status = Status.SUCCESS,
                isLoading = false,
                data = viewModel.pendingItems
            ).apply { successEnabled = true }
          }
        }
      }
  }
}
