package app.taltazo.ui

import app.interceptor.StringUtils.offerSafely
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoBuyViewModel
import com.renreren.model.CheckCustomerPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

/**
 * Looks up the FASTag customer of one mobile number (checkCustomer) and reports loading, the
 * customer (success) or the refusal (error) through the view model's event channel.
 */
class CheckCustomerJob(private val viewModel: TaltazoBuyViewModel, private val mobile: String) {
    suspend operator fun invoke() {
        viewModel.eventChannel.offerSafely(UiModel<Any>(isLoading = true))
        val payload = CheckCustomerPayload(
            userId = viewModel.preferenceStorage.userId.first(),
            mid = viewModel.preferenceStorage.mid.first(),
            mobile = mobile
        )
        when (val result = viewModel.repository(payload)) {
            is Result.Success -> viewModel.eventChannel.offerSafely(
                UiModel<Any>(isLoading = false, data = result.data).apply { isSuccessEnabled = true })
            is Result.Error -> viewModel.eventChannel.offerSafely(
                UiModel<Any>(isLoading = false, error = result.exception.message).apply { isErrorEnabled = true })
            is Result.Loading -> Unit
        }
    }
}
