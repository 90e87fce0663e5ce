/*
 * Looks up tag status for a mobile number and reports each stage through the view model's event
 * channel. The user id and mid are read as the first value of their preference flows and sent with
 * the number to the repository. A success is copied field by field into a UiTagStatus and emitted
 * with isSuccessEnabled set; an error emits its exception message with isErrorEnabled set.
 */
package app.taltazo.ui

import app.interceptor.StringUtils.offerSafely

import com.renreren.mahaepay_aeps.ui.taltazo.BrilaVexViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.UiTagStatus
import com.renreren.model.CommonPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

class BrilaVexSubmitCoroutine(
    private val viewModel: BrilaVexViewModel,
    private val mobile: String
)  {
    /**
     * Any Result variant other than Success or Error emits nothing after the loading model.
     */
    suspend operator fun invoke() {
        // Sent before the suspending preference and repository calls, so the screen shows loading
        // while they are awaited.
        viewModel.eventChannel.offerSafely(UiModel<Any>(isLoading = true))
        viewModel.repository.invoke(
            CommonPayload(
                userId = viewModel.preferenceStorage.userId.first(),
                mid = viewModel.preferenceStorage.mid.first(),
                data = mobile
            )
        ).also { result ->
            when (result) {
                is Result.Success -> result.data.let { data ->
                    UiTagStatus(
                        data.availableBal,
                        data.customerId,
                        data.customerName,
                        data.customerType,
                        data.customerMasterId,
                        data.mobileNumber,
                        data.regDate,
                        data.tagId,
                        data.vehClass,
                        data.vehDesc,
                        data.vehicleStatus,
                        data.vrn
                    )
                }.also { it ->
                    UiModel<Any>(isLoading = false, data = it).also { model ->
                        model.isSuccessEnabled = true
                        viewModel.eventChannel.offerSafely(model)
                    }
                }
                is Result.Error -> UiModel<Any>(isLoading = false, error = result.exception.message).apply {
                    isErrorEnabled = true
                }.also { model -> viewModel.eventChannel.offerSafely(model) }
                else -> {}
            }
        }
    }
}
