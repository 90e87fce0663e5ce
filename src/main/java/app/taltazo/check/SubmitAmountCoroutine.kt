/*
 * Fetches the amounts for a product type and publishes them for navigation. It first shows loading
 * on navigationChannel, then reads the user ID and mid from preference storage and passes them
 * with the product type to the view model's validator. On success it copies the minimum balance,
 * security amount and issue amount into the shared dataPayload, then posts it marked with
 * isSuccessEnabled. Errors and the Loading result go to uiStateChannel instead.
 */
package app.taltazo.check

import com.renreren.mahaepay_aeps.ui.taltazo.buy.tag.CheckTaltazoViewModel
import com.renreren.model.CommonPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.errorStatusOf as mapErrorStatus
import kotlinx.coroutines.flow.first

class SubmitAmountCoroutine(
    private val viewModel: CheckTaltazoViewModel,
    private val productType: Int
) {
    suspend fun run() {
        viewModel.navigationChannel.value = UiModel(isShowLoading = true)

        val taltazoAmountUseCase = viewModel.validator
        // first() takes the current stored value, suspending until the flow emits one, so the user
        // ID and mid are read one after the other before the call.
        val userId = viewModel.preferenceStorage.userId.first()
        val mid = viewModel.preferenceStorage.mid.first()
        val submitAmountResult = taltazoAmountUseCase(
            CommonPayload(
                userId,
                mid,
                productType
            )
        )

        when (submitAmountResult) {
            is Result.Success -> {
                // dataPayload is changed in place, so the posted model holds the same object the
                // view model keeps.
                viewModel.dataPayload.minimumBalance = submitAmountResult.data.minBalance
                viewModel.dataPayload.securityAmount = submitAmountResult.data.securityAmount
                viewModel.dataPayload.issueAmount = submitAmountResult.data.issueAmount
                viewModel.navigationChannel.value = UiModel(
                    isShowLoading = false,
                    data = viewModel.dataPayload
                ).apply {
                    isSuccessEnabled = true
                }
            }

            is Result.Error -> {
                // The error model carries the mapped status and the exception message, and
                // isErrorEnabled is set so the error is flagged for display.
                viewModel.uiStateChannel.trySend(UiModel<Any>(
                    status = mapErrorStatus(submitAmountResult),
                    isShowLoading = false,
                    errorMessage = submitAmountResult.exception.message
                ).apply {
                    isErrorEnabled = true
                })
            }

            // Loading sends the loading flag only to uiStateChannel; navigationChannel keeps the
            // loading model set at the start.
            Result.Loading -> {
                viewModel.uiStateChannel.trySend(UiModel(isShowLoading = true))
            }
        }
    }
}
