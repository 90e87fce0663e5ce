/*
 * Holds the collect-money form state and starts a payment in two steps: it initiates a transaction
 * first, and only on success generates an order for the chosen payment type. Form fields live in
 * LiveData, loading and error state go to uiState, and one-off events such as a payment type
 * choice go through a buffered channel. Transaction and home-data calls are forwarded by interface
 * delegation to the injected delegates. The profile is fetched once when the view model is
 * created.
 */
package com.renreren.mahaepay_aeps.ui.collect.money

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.aeps.transaction.InitiateTransactionApi
import app.balance.ui.HomeDataSource
import app.interceptor.StringUtils.offerSafely
import app.collect.money.HomeEvent
import app.collect.money.fetchProfileContinuation
import app.collect.money.generateOrderContinuation
import app.collect.money2.CollectMoneyTransactionUseCase
import mapper.ErrorStatusMapper
import app.interceptor.StringUtils
import com.renreren.model.TransactionModule
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CollectMoneyHomeViewModel constructor(
    val preferenceStorage: SessionPreferences,
    val apiService: CollectMoneyTransactionUseCase,
    private val transactionDelegate: InitiateTransactionApi,
    private val homeViewModelDelegate: HomeDataSource,
) : ViewModel(),
    InitiateTransactionApi by transactionDelegate, HomeDataSource by homeViewModelDelegate {
    /**
     * Buffered so that selectPaymentType can offer events before any collector is active;
     * receiveAsFlow hands each event to a single collector.
     */
    private val _event = Channel<HomeEvent>(Channel.BUFFERED)
    val event = _event.receiveAsFlow()
    val eventChannel: Channel<HomeEvent> get() = _event

    private val _amount = MutableLiveData("")
    val amount = _amount

    private val _note = MutableLiveData("")
    val note = _note

    private val _customerId = MutableLiveData("")
    val customerId = _customerId

    private val _upiId = MutableLiveData("")
    val upiId = _upiId

    private val _paymentType = MutableLiveData("")
    val paymentType = _paymentType

    val uiState: MutableStateFlow<UiModel<Any>> = MutableStateFlow(UiModel(isLoading = false))

    var lastTxnAmount = ""
    var lastTxnNote = ""
    var lastTxnId = ""

    init {
        viewModelScope.launch {
            fetchProfileContinuation(this@CollectMoneyHomeViewModel)
        }
    }

    fun initiateTxn() {
        amount.value?.let { amount ->
            val inputAmount = amount.toDouble()
            var txnAmount = ""
            var txnPayableAmount = ""
            var txnType = paymentType.value ?: ""
            var upi = ""
            // Worked example: an input of 12.5 with UPI or UPIQR gives txnAmount
            // formatAmount(12.5) and txnPayableAmount formatAmount(1250.0). CREDIT_DEBIT_OTHERS
            // sends the unscaled value for both and uses the type INVOICEPAY. BTQR sets only the
            // payable amount, so initiateTransaction receives an empty amount. An unlisted type
            // keeps its own name with both amounts empty.
            when (paymentType.value) {
                "CREDIT_DEBIT_OTHERS" -> {
                    txnType = "INVOICEPAY"
                    txnAmount = StringUtils.formatAmount(inputAmount)
                    txnPayableAmount = StringUtils.formatAmount(inputAmount)
                }

                "UPIQR" -> {
                    txnAmount = StringUtils.formatAmount(inputAmount)
                    txnPayableAmount = StringUtils.formatAmount((inputAmount * 100))
                    txnType = "UPIQR"
                }

                "UPI" -> {
                    txnAmount = StringUtils.formatAmount(inputAmount)
                    txnPayableAmount = StringUtils.formatAmount((inputAmount * 100))
                    txnType = "UPI"
                    upi = upiId.value ?: ""
                }

                "BTQR" -> {
                    txnPayableAmount = StringUtils.formatAmount((inputAmount * 100))
                    txnType = "BTQR"
                }
            }

            viewModelScope.launch {
                // Loading is set before the call, and within this method only the error branch
                // clears it; a result that is neither Success nor Error leaves uiState in the
                // loading state.
                uiState.value = UiModel(isLoading = true)
                when (val result =
                    initiateTransaction(
                        txnAmount,
                        note.value ?: "",
                        TransactionModule.COLLECT_MONEY.value,
                        "COLLECT MONEY TRANSACTION"
                    )
                ) {
                    is Result.Success -> {
                        // The session id is read only after initiation succeeds. It is then handed
                        // to order generation along with the payable amount, the UPI id and the
                        // type.
                        val sessionId = getSessionId()
                        viewModelScope.launch {
                            generateOrderContinuation(
                                this@CollectMoneyHomeViewModel,
                                inputAmount,
                                sessionId,
                                txnPayableAmount,
                                upi,
                                txnType
                            )
                        }
                    }

                    is Result.Error -> {
                        uiState.value =
                            UiModel<Any>(
                                data = ErrorStatusMapper.map(result),
                                isLoading = false,
                                message = result.exception.message
                            ).apply { errorEnabled = true }
                    }
                    else -> {}
                }
            }
        }
    }

    fun selectPaymentType(paymentType: String) {
        _paymentType.value = paymentType
        _event.offerSafely(HomeEvent.PaymentTypeSelect(paymentType))
    }
}
