package com.renreren.mahaepay_aeps.ui.gold.passBook.orderDetails

import androidx.lifecycle.ViewModel
import app.gold.passbook.GetOrderDetailsUseCase
import api2.SessionPreferences
import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class GoldOrderDetailsViewModel @Inject constructor(
    private val dataSource: GetOrderDetailsUseCase,
    private val preferenceStorage: SessionPreferences
) : ViewModel() {
    private val _uiState = MutableStateFlow(
        UiModel<OrderDetailsPayload>(loading = false)
    )

    suspend fun getOrderDetails(orderDetails: OrderDetailsPayload) {
        _uiState.value = UiModel(status = Status.SUCCESS, loading = false, data = orderDetails)
    }
}
