/*
 * Requests a gold login OTP and publishes the outcome to the view model's uiState. It first shows
 * loading, then waits for the first mid and userId from preference storage before calling
 * loginRepository, so uiState stays in loading while those are awaited. A Loading response leaves
 * that loading model in place.
 */
package belvonor

import com.renreren.mahaepay_aeps.ui.gold.login.BelvoNorViewModel
import com.renreren.model.GoldRequestOtpPayload
import com.renreren.model.RequestOTP
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.first

suspend fun requestOtp(viewModel: BelvoNorViewModel, mobileNumber: String) {
    viewModel.uiState.value = UiModel(loading = true)
    val payload = GoldRequestOtpPayload(
        viewModel.preferenceStorage.mid
            .first(),
        viewModel.preferenceStorage.userId
            .first(),
        mobileNumber
    )
    val response = viewModel.loginRepository.invoke(payload)
    when (response) {
        is Result.Success -> {
            // Success carries the order ID as data and sets successEnabled.
            val orderID = (response.data as RequestOTP).orderID
            val model = UiModel<Any>(status = Status.SUCCESS, loading = false, data = orderID)
            model.successEnabled = true
            viewModel.uiState.value = model
        }
        is Result.Error -> {
            val message = response.exception.message
            // Errors carry the exception message and a status from ErrorStatusMapper, with
            // errorEnabled set and no data.
            val status = ErrorStatusMapper.map(response)
            val model = UiModel<Any>(status = status, loading = false, msg = message, data = null)
            model.errorEnabled = true
            viewModel.uiState.value = model
        }
        is Result.Loading -> Unit
    }
}
