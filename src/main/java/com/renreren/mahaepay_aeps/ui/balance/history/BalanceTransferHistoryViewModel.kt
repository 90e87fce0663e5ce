/*
 * Holds the state behind the balance transfer history screen: a date range and its label, the
 * retailer, a paged transaction list and the reverse-credit OTP result. loadData turns the current
 * dates, the retailer's profile id and the stored user and mid ids into a
 * RetailerTransactionPayload and writes it to filterState, and filteredHistory builds a new Pager
 * from each new payload. updateDateRange changes only the dates and the label, so loadData must
 * run afterwards for the list to follow.
 */
package com.renreren.mahaepay_aeps.ui.balance.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import api2.SessionPreferences
import com.renreren.mahaepay_aeps.ui.model.retailer.RetailersDataItem
import com.renreren.shared.result.UiModel
import app.hilt.StatusViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.transaction.CreditReversePayLoad as CreditReversePayload
import app.transaction.SendMoneyPayload
import app.transaction.RetailerTransactionListSourceFactory
import app.transaction.RetailerTransactionPayload
import app.transaction.RetailerTransactionUseCaseHolder
import app.transaction.SendReverseCreditOtpUseCase
import com.renreren.model.RetailerTransactionItem
import com.renreren.model.SendReverseCreditOtp
import app.balance.transfer.reverseCreditOtpSuspend
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BalanceTransferHistoryViewModel(
    val preferenceStorage: SessionPreferences,
    private val dataSource: RetailerTransactionUseCaseHolder,
    val mapper: SendReverseCreditOtpUseCase,
) : StatusViewModel() {

    lateinit var navigator: SendMoneyPayload
    var dataCache: CreditReversePayload? = null

    //_____ Stateflow ____
    /** The reverse-credit OTP request's outcome (reverseCreditOtpSuspend writes it; the screen opens the OTP step on success). */
    val balanceState = MutableStateFlow(UiModel<SendReverseCreditOtp>(null, false))
    val uiModelState get() = balanceState
    private val transferList = MutableStateFlow<List<RetailerTransactionItem>>(emptyList())

    val retailer = MutableStateFlow(RetailersDataItem("", "", "", 0, "", null))
    /**
     * Starts with no dates and the placeholder retailer's profile id; loadData replaces it once
     * the real values are known.
     */
    val filterState = MutableStateFlow(RetailerTransactionPayload(null, null, null, retailer.value.profileId.toString(), null))
    /**
     * flatMapLatest cancels the paging flow of a replaced payload, and cachedIn keeps loaded pages
     * in viewModelScope so a returning collector reuses them.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    var filteredHistory = filterState.flatMapLatest { payload ->
        Pager(PagingConfig(pageSize = payload.limit)) {
            RetailerTransactionListSourceFactory(payload, dataSource)()
        }.flow
    }.cachedIn(viewModelScope)

    /** The retailer's credit transactions (pages of [filteredHistory]). */
    val transactions get() = filteredHistory
    /**
     * Defaults to this moment one day earlier, so with endDate at now the first load covers the
     * last 24 hours.
     */
    val startDate : Calendar by lazy {
        Calendar.getInstance().apply { add(Calendar.DATE, -1) }
    }

    val endDate : Calendar by lazy {
        Calendar.getInstance()
    }
    val dateRangeText = MutableLiveData<String>()

    /**
     * Sets the default label and runs a first load at construction; the fragment calls loadData
     * again once it has set the retailer.
     */
    init {
        val sDate =  startDate.timeInMillis
        val eDate = endDate.timeInMillis
        updateDateRange(sDate, eDate)
        loadData()
    }

    /**
     * The endDate parameter shadows the property, hence this.endDate below; both Calendars are
     * changed in place, since only the lazy references are fixed.
     */
    fun updateDateRange(sDate : Long, endDate : Long) {
        val df: DateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        val sText = sDate.formatDate(df)
        val eText = endDate.formatDate(df)
        this.dateRangeText.value = "$sText - $eText"

        startDate.apply { time = Date(sDate) }
        this.endDate.apply{ time = Date(endDate) }
    }

    fun loadData() {
        viewModelScope.launch {
            val datePattern = "yyyy-MM-dd"
            // Takes only the first value each preference flow emits, suspending until both are
            // available.
            val (userId, distributorId) = Pair(
                preferenceStorage.getUserId()
                    .first(),
                preferenceStorage.getMid()
                    .first()
            )

            val fromDate = SimpleDateFormat(datePattern, Locale.US).format(startDate.time)
            val toDate = SimpleDateFormat(datePattern, Locale.US).format(endDate.time)
            // Dates are sent as yyyy-MM-dd rather than the label format; the payload's arguments
            // run from-date, to-date, mid, profile id, user id.
            filterState.value = RetailerTransactionPayload(fromDate,
                toDate,
                distributorId,
                retailer.value.profileId.toString(),
                userId
            )
        }
    }

    /** Asks for the OTP that reverses the credit transaction [orderId] ([amount] as shown on its row). */
    fun sendReverseCreditOtp(item: RetailerTransactionItem) {
        // The request runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { reverseCreditOtpSuspend(item) }
    }
}
