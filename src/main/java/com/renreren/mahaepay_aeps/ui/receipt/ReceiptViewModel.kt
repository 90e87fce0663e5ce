/*
 * Loads one receipt and publishes it as UI state. init stores its arguments, then a coroutine
 * marks the state as loading, reads the user id and mid from session preferences, builds a payload
 * and calls the repository. On success it adds the stored company name and publishes the receipt
 * with isSuccessEnabled set. On an error it publishes the mapped status, message and action code
 * with isErrorEnabled set. Any other result leaves the loading state showing.
 */
package com.renreren.mahaepay_aeps.ui.receipt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import com.renreren.model.Receipt
import com.renreren.model.ReceiptPayload
import com.renreren.model.TransactionModule
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.ReceiptAction
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.ReceiptRepository
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ReceiptViewModel @Inject constructor(
    private val receiptRepository: ReceiptRepository,
    private val preferenceStorage: SessionPreferences,
) : ViewModel() {

    internal var referenceNumber: String? = null
    internal var referenceCode: Int? = null
    /**
     * Reading it before init has set it throws.
     */
    internal lateinit var module: TransactionModule
    internal var action: ReceiptAction = ReceiptAction.NONE

    private val _uiState = MutableStateFlow(UiModel<Receipt>(loading = false))
    val uiState: StateFlow<UiModel<Receipt>> get() = _uiState

    /**
     * Every call starts a new load and resets the state to loading.
     */
    fun init(
        referenceNumber: String?,
        referenceCode: Int?,
        module: TransactionModule,
        action: ReceiptAction
    ) {
        this.referenceNumber = referenceNumber
        this.referenceCode = referenceCode
        this.module = module
        this.action = action

        viewModelScope.launch {
            _uiState.value = UiModel(loading = true)

            // first() takes a single value from each preference flow, suspending until one is
            // emitted.
            val userId = preferenceStorage.userId.first()
            val mid = preferenceStorage.mid.first()

            // transactionMasterId and orderId may be null; the fragment passes null for a masterId
            // of 0.
            val payload = ReceiptPayload(
                userId = userId,
                mid = mid,
                transactionType = module.value,
                transactionMasterId = referenceCode,
                orderId = referenceNumber
            )

            when (val response = receiptRepository.invoke(payload)) {
                is Result.Success -> {
                    val data = response.data
                    val state = UiModel(status = Status.SUCCESS, loading = false, data = data)
                    val name = preferenceStorage.companyName.first()
                    // The receipt's name is the merchant's company name stored at login. A null
                    // name becomes an empty string. The receipt is changed in place before it is
                    // published.
                    data.name = name.orEmpty()
                    state.isSuccessEnabled = true
                    _uiState.value = state
                }

                is Result.Error -> {
                    // The status comes from ErrorStatusMapper rather than being a fixed error
                    // value.
                    val status = ErrorStatusMapper.getStatus(response)
                    val message = response.exception.message
                    // This local shadows the action property, which keeps the value given to init.
                    val action = response.exception.status.actionCode()
                    val state = UiModel<Receipt>(
                        status = status,
                        loading = false,
                        error = message,
                        action = action
                    )
                    state.isErrorEnabled = true
                    _uiState.value = state
                }
                else -> Unit
            }
        }
    }
}
