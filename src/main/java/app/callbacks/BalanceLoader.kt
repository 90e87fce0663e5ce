/*
 * Fetches the khata balance and writes the result into the view model's UI state. The mid and
 * userId come from the first value of each preference flow, so the call suspends until both have
 * emitted. Success fills summaryState before it clears loadingState. An error leaves summaryState
 * unchanged and puts a mapped status and the exception message into loadingState.
 */
package app.callbacks

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.khata.KhataDashboardViewModel
import com.renreren.model.KhataBalancePayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

internal suspend fun BalanceLoader(viewModel: KhataDashboardViewModel) {

    val maUserId = viewModel.preferenceStorage.mid.first()
    val userId = viewModel.preferenceStorage.userId.first()
    val accountMasterId = viewModel.accountMasterId
    val payload = KhataBalancePayload(maUserId, userId, accountMasterId)

  when (val result = viewModel.khataRepository(payload)) {
    is Result.Loading -> {

    }

    is Result.Success -> {


      val model = UiModel(loading = false, data = result.data)
      model.successEnabled = true
      viewModel.summaryState.value = model


      viewModel.loadingState.value = UiModel(loading = false)

    }

    is Result.Error -> {
      // The error model carries no data, and errorEnabled marks it for error handling.
      val model = UiModel<Any>(
        status = ErrorStatusMapper.map(result),
        loading = false,
        message = result.exception.message
      )
      model.errorEnabled = true
      viewModel.loadingState.value = model
    }



  }
}
