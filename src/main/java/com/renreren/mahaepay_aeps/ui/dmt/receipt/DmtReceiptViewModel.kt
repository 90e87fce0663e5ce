/*
 * Loads a DMT receipt and publishes it on uiState as a UiModel, and starts a
 * retry-with-accepted-amount action. setPendingAmount stores the id and calls fetchReceipt right
 * away. fetchReceipt reads mid and user id from session preferences inside viewModelScope, then
 * calls the receipt use case. tryWithAcceptAmount stores its arguments on the view model before
 * passing the view model itself to TryOtherBankAcceptAmountCoroutine.
 */
package com.renreren.mahaepay_aeps.ui.dmt.receipt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.model.DmtCommonPayload
import com.renreren.shared.domain.dmt.receipt.DmtReceiptUseCase
import com.renreren.shared.domain.dmt.receipt.TryWithAcceptAmountUseCase
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dmt.receipt.TryOtherBankAcceptAmountCoroutine
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper
import api2.SessionPreferences

@HiltViewModel
class DmtReceiptViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val receiptUseCase: DmtReceiptUseCase,
    val tryWithAcceptAmountUseCase: TryWithAcceptAmountUseCase
) : ViewModel() {

    /**
     * Holds the id passed to setPendingAmount, which fetchReceipt sends as the payload's id.
     */
    var pendingAmount: Int? = null
    var cardAmount: Int? = null
    var referenceNumber: String? = null

    var lastAmount: Int? = null

    var credentialData: DmtCredentialData? = null

    val uiState = MutableStateFlow(UiModel<Any?>(isLoading = false))

    fun setPendingAmount(id: Int) {
        pendingAmount = id

        fetchReceipt()
    }

    fun fetchReceipt() {
        // Loading is set synchronously, before the coroutine starts, so observers see it at once.
        uiState.value = UiModel(isLoading = true)

        viewModelScope.launch {
            // first() suspends until each preference flow emits, then takes that one value.
            val mid = preferenceStorage.mid.first()
            val userId = preferenceStorage.userId.first()
            // Read inside the coroutine, so a later setPendingAmount call before this line runs
            // would change the id used here.
            val amount = pendingAmount

            val result = receiptUseCase(
                DmtCommonPayload(
                    null,
                    mid,
                    userId,
                    null,
                    null,
                    id = amount
                )
            )

            // A Result that is neither Success nor Error leaves uiState at loading.
            when (result) {
                is Result.Success -> {
                    val successModel =
                        UiModel<Any?>(Status.SUCCESS, false, successResponse = result.data)
                    // The flag is set on the model before it is published.
                    successModel.successEnabled = true
                    uiState.value = successModel
                }

                is Result.Error -> {
                    // The error carries the mapped status and the exception message, with a null
                    // successResponse.
                    val errorModel = UiModel<Any?>(
                        ErrorStatusMapper.map(result),
                        false,
                        errorMessage = result.exception.message,
                        successResponse = null
                    )
                    errorModel.errorEnabled = true
                    uiState.value = errorModel
                }

                else -> {}
            }
        }
    }

    fun tryWithAcceptAmount(
        referenceNumber: String?,
        cardAmount: Int?
    ) {
        // These are stored on the view model before the launch, so they are in place when the
        // coroutine receives this instance.
        this.referenceNumber = referenceNumber
        this.cardAmount = cardAmount
        uiState.value = UiModel(isLoading = true)
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { TryOtherBankAcceptAmountCoroutine(this@DmtReceiptViewModel) }
    }
}
