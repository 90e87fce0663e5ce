package order

import api2.SessionPreferences
import app.quaritec.usecase.GetPurchasedOrderReceiptUseCase
import com.renreren.model.OrderHistory
import com.renreren.model.PurchasedOrderReceiptPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import mapper.ErrorStatusMapper

/** Loads the receipt of [orderId] into [uiState]: the order, or the error the server gave. */
@Suppress("FunctionName")
suspend fun OrderDetailCoroutine(
    repository: GetPurchasedOrderReceiptUseCase,
    preferences: SessionPreferences,
    orderId: String,
    uiState: MutableStateFlow<UiModel<OrderHistory>>
) {
    val payload = PurchasedOrderReceiptPayload(preferences.maUserId.first(), preferences.userId.first(), orderId)
    when (val result = repository(payload)) {
        is Result.Success -> uiState.value = UiModel(isLoading = false, data = result.data.orderHistory?.firstOrNull())
        is Result.Error -> uiState.value = UiModel<OrderHistory>(
            status = ErrorStatusMapper.map(result), isLoading = false, message = result.exception.message
        ).apply { isErrorEnabled = true }
        else -> Unit
    }
}
