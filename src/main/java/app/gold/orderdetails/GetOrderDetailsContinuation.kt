/*
 * Loads gold order details as a suspend step run in a coroutine scope. It publishes a loading
 * UiModel to the view model's uiState and reads mid and userId from preference storage. It then
 * builds a request from those values and the passed payload, calls the data source, and publishes
 * a success or error model. uiState is the only shared state, written once before the call and
 * once after it.
 */
package app.gold.orderdetails

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.gold.passBook.orderDetails.GoldOrderDetailsViewModel
import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload
import com.renreren.model.GoldGetOrderDetailsPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class GetOrderDetailsContinuation(
    private val viewModel: GoldOrderDetailsViewModel,
    private val payload: OrderDetailsPayload
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentState = UiModel<Any>(isLoading = true)
        viewModel.uiState.value = currentState

        // first() suspends until each preference flow emits, so the request is built only after
        // both values have been read.
        val mid = viewModel.preferenceStorage.mid.first()
        val userId = viewModel.preferenceStorage.userId.first()

        val request = GoldGetOrderDetailsPayload(
            mid,
            userId,
            payload.extCustomerId,
            payload.orderId,
            payload.transactionType
        )

        val result = viewModel.dataSource.invoke(request)

        // A Loading result writes nothing, so uiState keeps the loading model set at the start.
        when (result) {
            is Result.Success -> {
                val successState = UiModel<Any>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    data = result.data
                )
                successState.successEnabled = true
                viewModel.uiState.value = successState
            }
            is Result.Error -> {
                // The status comes from ErrorStatusMapper, and the message is the exception's
                // message, which may be null.
                val errorState = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result),
                    isLoading = false,
                    errorMessage = result.exception.message
                )
                errorState.errorEnabled = true
                viewModel.uiState.value = errorState
            }
            is Result.Loading -> Unit
        }
    }
}
