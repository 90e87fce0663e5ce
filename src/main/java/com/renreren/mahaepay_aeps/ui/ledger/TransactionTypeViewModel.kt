/*
 * Holds the transaction type picker's state, with Hilt supplying session preferences and the use
 * case. uiState starts as not loading and is exposed as a mutable flow. transactionTypes is a
 * plain mutable list, and both are public for direct writes.
 */
package com.renreren.mahaepay_aeps.ui.ledger

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import com.renreren.model.TransactionTypeData
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.transaction.TransactionTypeUseCase
import javax.inject.Inject

@HiltViewModel
class TransactionTypeViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val repository: TransactionTypeUseCase,
) : ViewModel() {
    val uiState = MutableStateFlow<UiModel<List<TransactionTypeData>>>(UiModel(isLoading = false))
    val transactionTypes = ArrayList<TransactionTypeData>()
}
