package com.renreren.mahaepay_aeps.ui.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import aeps.ApiRequestUseCase
import api2.SessionPreferences
import app.transaction.TransactionHistoryPayload
import app.transaction.TransactionHistorySourceFactory
import app.transaction.UseCaseHolder
import app.transaction.status.TransactionStatusDelegate
import app.widget.ChipItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Status lookups are delegated to the injected TransactionStatusDelegate.
 */
class TransactionHistoryViewModel constructor(
    useCaseHolder: UseCaseHolder,
    private val preferenceStorage: SessionPreferences,
    private val settings: ApiRequestUseCase,
    private val transactionStatusDelegate: TransactionStatusDelegate
): ViewModel(), TransactionStatusDelegate by transactionStatusDelegate{

    private val _dateRangeLabel = MutableLiveData<String>()

    fun updateDateRange(start: Long, end: Long) {
        // Locale.US keeps month abbreviations in English whatever the device language.
        val dateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        val startText = dateFormat.format(Date(start))
        val endText = dateFormat.format(Date(end))
        _dateRangeLabel.value = "$startText - $endText"
        // The Calendar objects are changed in place, so anyone holding startDate or endDate sees
        // the new range.
        startDate.time = Date(start)
        endDate.time = Date(end)
    }

    /**
     * CONFLATED keeps only the newest value, and receiveAsFlow delivers each value to a single
     * collector.
     */
    private val tasksChannel = Channel<Any>(Channel.CONFLATED)

    private val transferItems = tasksChannel.receiveAsFlow()

    private val filterState = MutableStateFlow(emptyList<ChipItem>())

    private var _keyword: String = ""

    /**
     * The default range is yesterday at this time of day through now.
     */
    val startDate: Calendar by lazy {
        Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH,-1)
        }
    }
    val endDate: Calendar by lazy {
        Calendar.getInstance()
    }

    /**
     * The payload dates are formatted once, as yyyy-MM-dd, from the Calendars at creation.
     */
    private val filterParams = MutableStateFlow(
        TransactionHistoryPayload(
            fromDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.time),
            toDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endDate.time)
        )
    )

    /**
     * flatMapLatest drops the old Pager when params change; cachedIn keeps loaded pages for the
     * life of viewModelScope.
     */
    val transactionsFlow = filterParams.flatMapLatest { params ->
        val historySourceFactory = TransactionHistorySourceFactory(params, useCaseHolder)
        Pager(config = PagingConfig(pageSize = 10), pagingSourceFactory = historySourceFactory).flow
    }.cachedIn(viewModelScope)

    // Runs after all properties above are initialized.
    init {
        updateDateRange(
            startDate.timeInMillis,
            endDate.timeInMillis
        )
        // Launched so the suspend call doesn't block construction; it is cancelled with
        // viewModelScope.
        viewModelScope.launch {
            getTransactionStatus("TRANSACTION_HISTORY")
        }
    }

}
