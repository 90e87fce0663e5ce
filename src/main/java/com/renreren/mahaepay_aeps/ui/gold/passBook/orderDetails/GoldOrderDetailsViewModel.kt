/*
 * Holds the state of the gold order details screen. uiState starts as a UiModel that is not
 * loading, and getOrderDetails passes this ViewModel and the order payload to
 * GetOrderDetailsContinuation.
 */
package com.renreren.mahaepay_aeps.ui.gold.passBook.orderDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
    val dataSource: GetOrderDetailsUseCase,
    val preferenceStorage: SessionPreferences
) : ViewModel() {
    val uiState = MutableStateFlow(
        UiModel<Any>(loading = false)
    )

    /** Loads the order's details (app.gold.orderdetails.GetOrderDetailsContinuation). */
    suspend fun getOrderDetails(orderDetails: OrderDetailsPayload) {
        // The continuation is built from this ViewModel and invoked with viewModelScope, so its
        // work is bound to the ViewModel's lifetime rather than the caller's.
        app.gold.orderdetails.GetOrderDetailsContinuation(this, orderDetails)(viewModelScope)
    }
}
