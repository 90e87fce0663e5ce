/*
 * Holds the paging request payload, status filter and date range for the cash withdrawal limit
 * history screen. Each payload written to payloadState rebuilds the paged stream exposed as
 * history, and applyFilter writes the current filter into that payload. Construction starts
 * loading the history, sets the default date label and requests the withdrawal status.
 */
package com.renreren.mahaepay_aeps.ui.cash.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.widget.ChipItem
import com.renreren.model.CashWithdrawalHistoryPayload
import app.tortenix.ui.loadHistory
import aeps.ApiRequestUseCase
import cashwithdrawal2.HistorySourceFactory
import cashwithdrawal2.HistoryUseCaseHolder
import app.settings.format.DateFormatOrThemeUseCase
import app.transaction.status.TransactionStatusDelegate
import api2.SessionPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import androidx.paging.Pager
import androidx.paging.PagingConfig

class CashWithdrawalLimitHistoryViewModel(
    val preferenceStorage: SessionPreferences,
    private val repository: HistoryUseCaseHolder,
    val config: DateFormatOrThemeUseCase,
    val session: ApiRequestUseCase,
    transactionStatusDelegate: TransactionStatusDelegate
) : ViewModel(),
    TransactionStatusDelegate by transactionStatusDelegate {
    var filter: String = "ALL"
    /**
     * The conflated channel keeps only the latest pending Unit, and historyFlow hands each Unit to
     * a single collector.
     */
    val requests = Channel<Unit>(Channel.CONFLATED)
    val historyFlow = requests.receiveAsFlow()
    val payloadState = MutableStateFlow(
        CashWithdrawalHistoryPayload(null, null, null, null, 10, 0, null),
    )

    val dateRangeLabel: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * The start defaults to the same time of day one day earlier, so the first range runs from
     * yesterday to now.
     */
    val startDate: Calendar by lazy {
        Calendar.getInstance().apply { add(Calendar.DATE, -1) }
    }
    val endDate: Calendar by lazy { Calendar.getInstance() }

    val filterState = MutableStateFlow<List<String>>(emptyList())
    /**
     * flatMapLatest cancels the old Pager when a new payload arrives, and shareIn starts at the
     * first collector.
     */
    val history = payloadState
        .flatMapLatest { payload ->
            Pager(
                config = PagingConfig(
                    pageSize = payload.limit,
                ),
                pagingSourceFactory = HistorySourceFactory(repository, payload),
            ).flow
        }.shareIn(viewModelScope, SharingStarted.Lazily)

    init {
        viewModelScope.launch { loadHistory(this@CashWithdrawalLimitHistoryViewModel) }
        updateDateRange(startDate.timeInMillis, endDate.timeInMillis)
        viewModelScope.launch { getTransactionStatus("WITHDRAWAL") }
    }

    /** Reloads the history for the picked range and status. */
    suspend fun applyFilter() {
        loadHistory(this)
        // StateFlow drops a value equal to the current one, so an unchanged filter builds no new
        // pager.
        payloadState.value = payloadState.value.copy(requestStatus = filter)
    }

    /**
     * Both arguments are epoch milliseconds, and Locale.US keeps month names in English on any
     * device.
     */
    fun updateDateRange(startDate: Long, endDate: Long) {
        val dateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        val start = dateFormat.format(startDate)
        val end = dateFormat.format(endDate)
        dateRangeLabel.value = "$start - $end"
        // The lazy Calendars are changed in place, so any holder of these instances sees the new
        // range.
        this.startDate.time = Date(startDate)
        this.endDate.time = Date(endDate)
    }
}
