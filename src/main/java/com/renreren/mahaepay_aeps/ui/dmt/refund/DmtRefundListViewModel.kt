/*
 * Loads the DMT transfer history for the refund list and publishes it as a UiModel in uiState. A
 * caller sets dmtCredentialData first, then calls loadTransferHistory. That call combines those
 * credentials with the stored mid and user id into a DmtCommonPayload and maps the use case result
 * to a success or an error state.
 */
package com.renreren.mahaepay_aeps.ui.dmt.refund

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.model.DmtCommonPayload
import com.renreren.shared.domain.dmt.refund.GetTransferHistoryListUseCase
import com.renreren.shared.domain.dmt.refund.RefundSendOtpUseCase
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.toStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DmtRefundListViewModel(
    val preferenceStorage: SessionPreferences,
    private val getTransferHistoryListUseCase: GetTransferHistoryListUseCase,
    val refundSendOtpUseCase: RefundSendOtpUseCase,
) : ViewModel() {

    lateinit var dmtCredentialData: DmtCredentialData
    val uiState: MutableStateFlow<UiModel<*>> = MutableStateFlow(UiModel<List<*>>(isLoading = false))

    fun loadTransferHistory() {
        // Loading is published at once, before the coroutine starts. Each call launches a new
        // coroutine, so when calls overlap, the last result to arrive is the one left in uiState.
        uiState.value = UiModel<Any?>(isLoading = true)
        viewModelScope.launch {
            // first() takes one value from each preference flow, suspending until that flow emits.
            val mid = preferenceStorage.getMid().first()
            val userId = preferenceStorage.getUserId().first()
            val payload = DmtCommonPayload(
                uic = dmtCredentialData.uic,
                mid = mid,
                userId = userId,
                mobileNumber = dmtCredentialData.mobileNumber,
                sessionRQ = dmtCredentialData.sessionRQ
            )
            when (val result = getTransferHistoryListUseCase(payload)) {
                is Result.Success -> {
                    val data = result.data
                    uiState.value = UiModel<List<*>>(status = Status.SUCCESS, isLoading = false, data = data).apply {
                        successEnabled = true
                    }
                }
                is Result.Error -> {
                    uiState.value = UiModel<List<*>>(
                        status = result.toStatus(),
                        isLoading = false,
                        message = result.exception.message,
                        data = null
                    ).apply { errorEnabled = true }
                }

                else -> Unit
            }
        }
    }
}
