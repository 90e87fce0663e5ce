/*
 * Fetches bullion rate details and exposes them as UI state. loadBullionDetails first marks
 * rateState as loading. It then builds a payload in viewModelScope from session preferences,
 * extCustomerId and the transaction type, and calls the use case. A success fills rateDetails,
 * rateState and detailsState, while an error updates only rateState.
 */
package com.renreren.mahaepay_aeps.ui.gold

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renreren.model.BullionRateDetails
import com.renreren.model.GoldBuyBullionPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.toStatus
import gold.GetBullionDetailsUseCase
import api2.SessionPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class GoldHomeViewModel(
    private val goldRepository: GetBullionDetailsUseCase,
    private val preferenceStorage: SessionPreferences
) : ViewModel() {

    /**
     * Holds the last successful result outside the flows; an error does not clear it.
     */
    var rateDetails: BullionRateDetails? = null
    /**
     * Starts as an empty string; the fragment overwrites it from its arguments before each load.
     */
    val extCustomerId: MutableLiveData<String?> = MutableLiveData("")
    val rateState = MutableStateFlow(UiModel<BullionRateDetails>(isLoading = false))
    /**
     * Changes only on success, so after an error it still holds the previous successful result.
     */
    val detailsState = MutableStateFlow(UiModel<BullionRateDetails>(isLoading = false))

    fun loadBullionDetails(rateType: GoldTxnType) {

        rateState.value = UiModel(
            isLoading = true
        )

            viewModelScope.launch {
                // The merchant id and user id are each the first value their preference flow
                // emits, read once per request.
                val payload = GoldBuyBullionPayload(
                    mid = preferenceStorage.getMid().first(),
                    userId = preferenceStorage.getUserId().first(),
                    extCustomerId = extCustomerId.value,
                    rateType = rateType.apiName
                )


                // Suspends on the use case. Results other than Success or Error fall to the empty
                // branch and leave rateState loading.
                val result = goldRepository(
                    param = payload
                )
                when (result) {
                    is Result.Success -> {
                        rateDetails = result.data
                        rateState.value = UiModel(
                            status = Status.SUCCESS,
                            isLoading = false,
                            data = result.data
                        ).apply { isSuccessEnabled = true }
                        // Shares the same UiModel instance as rateState, including the
                        // isSuccessEnabled flag set by apply.
                        detailsState.value = rateState.value
                    }

                    is Result.Error -> {

                        rateState.value = UiModel<BullionRateDetails>(
                            status = result.toStatus(),
                            isLoading = false,
                            errorMessage = result.exception.message,
                            data = null
                        ).apply { isErrorEnabled = true }

                    }

                    else -> {}
                }
            }

    }
}
