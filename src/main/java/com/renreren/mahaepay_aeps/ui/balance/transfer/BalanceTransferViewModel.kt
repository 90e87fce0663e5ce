package com.renreren.mahaepay_aeps.ui.balance.transfer

import androidx.lifecycle.viewModelScope
import app.hilt.StatusViewModel
import com.renreren.mahaepay_aeps.ui.model.retailer.RetailersDataItem
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import distributor.RetailersWithBalanceUseCase
import api2.SessionPreferences

class BalanceTransferViewModel(
    private val repository: RetailersWithBalanceUseCase,
    private val preferenceStorage: SessionPreferences
) : StatusViewModel() {
    /**
     * Starts with loading off, so no spinner shows until a load turns it on.
     */
    val uiState = MutableStateFlow(UiModel<RetailersDataItem>(loading = false))

    val items = arrayListOf<RetailersDataItem>()
    init {
        viewModelScope.launch {
        }
    }

}
