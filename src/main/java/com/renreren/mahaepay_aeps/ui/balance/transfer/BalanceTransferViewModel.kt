/*
 * Loads the distributor's retailers with balances once, when the view model is created. It keeps
 * the full list privately so search can filter it repeatedly without another request. The public
 * retailers flow moves from loading to either the list or an error status with isErrorEnabled set.
 * search then replaces it with a filtered copy of the stored list.
 */
package com.renreren.mahaepay_aeps.ui.balance.transfer

import androidx.lifecycle.viewModelScope
import app.hilt.StatusViewModel
import com.renreren.mahaepay_aeps.ui.model.retailer.RetailersDataItem
import com.renreren.model.RetailersWithBalance
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import distributor.RetailersWithBalanceUseCase
import api2.SessionPreferences
import mapper.ErrorStatusMapper

class BalanceTransferViewModel(
    private val repository: RetailersWithBalanceUseCase,
    private val preferenceStorage: SessionPreferences
) : StatusViewModel() {
    val uiState = MutableStateFlow(UiModel<RetailersDataItem>(loading = false))

    val items = arrayListOf<RetailersDataItem>()

    /** The distributor's retailers with their wallet balances, narrowed by [search]. */
    val retailers = MutableStateFlow(UiModel<List<RetailersWithBalance>>(loading = false))
    /**
     * Unfiltered source for search; it stays empty until the load succeeds, so searching earlier
     * yields an empty list.
     */
    private var allRetailers: List<RetailersWithBalance> = emptyList()

    init {
        viewModelScope.launch {
            // Loading is published before the suspending call, so the screen shows progress while
            // the merchant id is read and the request runs.
            retailers.value = UiModel(loading = true)
            // The retailers of this distributor: its merchant id is the list's distributor id.
            when (val result = repository(preferenceStorage.mid.first().toString())) {
                is Result.Success -> {
                    allRetailers = result.data
                    retailers.value = UiModel(loading = false, data = allRetailers)
                }
                is Result.Error -> retailers.value = UiModel<List<RetailersWithBalance>>(
                    ErrorStatusMapper.toStatus(result), false, error = result.exception.message
                ).apply { isErrorEnabled = true }
                else -> {}
            }
        }
    }

    /** Keeps the retailers whose name or company contains [text] (letter case ignored). */
    fun search(text: String) {
        // Trimming makes a query of only spaces act like an empty one, which matches every
        // retailer. For example, "  ab " is searched as "ab" and matches a display name "Cab".
        val query = text.trim()
        retailers.value = UiModel(loading = false, data = allRetailers.filter {
            query.isEmpty() || it.displayName().contains(query, true) || it.company.orEmpty().contains(query, true)
        })
    }
}
