/*
 * Runs one load of a distributor list: it switches the loader on in the view model's uiState,
 * calls the repository with the query, then replaces that state with a success or an error
 * UiModel.
 */
package app.distributor.retailers

import mapper.toStatus as mapToStatus
import com.renreren.mahaepay_aeps.ui.distributor.util.DistributorListViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel

internal class DistributorListInitCoroutine(
  private val viewModel: DistributorListViewModel,
  private val query: String
) {

  suspend operator fun invoke() {
    viewModel.uiState.value = UiModel(loaderEnabled = true)
    // A Loading result leaves uiState untouched, so the loader set just above stays on.
    when (val response = viewModel.repository(query)) {
      is Result.Success -> {
        viewModel.uiState.value =
          UiModel<Any>(loaderEnabled = false, successData = response.data).apply {
            successEnabled = true
          }
      }
      is Result.Error -> {
        viewModel.uiState.value = UiModel<Any>(
          status = response.mapToStatus(),
          loaderEnabled = false,
          errorMessage = response.exception.message
        ).apply {
          errorEnabled = true
        }
      }
      is Result.Loading -> Unit
    }
  }
}
