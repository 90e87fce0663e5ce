/*
 * Loads the mobile circle list into the view model's circleListState. It first marks the state as
 * loading, then reads mid and user id from stored preferences. It calls the circle use case with
 * them and writes back a success or error model.
 */
package app.state2

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.recharge.mobile.operator.MobileCircleOperatorViewModel
import com.renreren.model.CommonPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

class CircleListLoader(private val viewModel: MobileCircleOperatorViewModel) {

    suspend fun load() {
        viewModel.circleListState.value = UiModel<Any>(isLoading = true)
        val request = viewModel.circleUseCase
        val mid = viewModel.preferenceStorage.getMid().first()
        val userId = viewModel.preferenceStorage.getUserId().first()
        val payload = CommonPayload(
            userId = userId,
            mid = mid,
            data = Unit
        )

        val res = request(payload)

        // A Loading result falls into the empty branch, so the state stays in the loading model
        // set at the start.
        when(res) {
            is Result.Success -> {
                viewModel.circleListState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    data = res.data
                ).apply { successEnabled = true }
            }
            is Result.Error -> {
                // If the mapper gives no status, the state falls back to Status.ERROR so that the
                // error is still shown.
                viewModel.circleListState.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(res) ?: Status.ERROR,
                    isLoading = false,
                    error = res.exception.message
                ).apply { errorEnabled = true }
            }
            else -> {}
        }
    }
}
