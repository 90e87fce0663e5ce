/*
 * Holds an order receipt's state and its read-only flag, but loads nothing itself. The repository
 * and preferences are public so the receipt fragment can pass them, with uiState, to
 * OrderDetailCoroutine.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.order.detail

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.quaritec.usecase.GetPurchasedOrderReceiptUseCase
import com.renreren.model.OrderHistory as OrderReceiptModel

@HiltViewModel
class OrderDetailViewModel @Inject constructor(
    val repository: GetPurchasedOrderReceiptUseCase,
    val preferences: SessionPreferences,
) : ViewModel() {
    val uiState = MutableStateFlow(UiModel<OrderReceiptModel>(isLoading = false))
    var isReadOnly = false

}
