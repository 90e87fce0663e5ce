/*
 * Holds the history screen's date range and turns it into a paged transaction list. The range
 * lives in two lazy Calendar fields plus a formatted label, and filterParams carries the same
 * range as yyyy-MM-dd strings. Each new filterParams value rebuilds the Pager through
 * flatMapLatest. Properties initialize in declaration order, so filterParams reads the lazy
 * calendars before init formats the label and starts the status lookup supplied by the delegated
 * TransactionStatusDelegate.
 */
package com.renreren.mahaepay_aeps.ui.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.ui.AppUiUtils
import com.renreren.mahaepay_aeps.R
import kotlinx.coroutines.flow.Flow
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TransactionHistoryViewModel constructor(
    useCaseHolder: UseCaseHolder,
    private val preferenceStorage: SessionPreferences,
    private val settings: ApiRequestUseCase,
    private val transactionStatusDelegate: TransactionStatusDelegate
): ViewModel(), TransactionStatusDelegate by transactionStatusDelegate{

    private val _dateRangeLabel = MutableStateFlow<String?>(null)

    /** The chosen date range as "dd MMM, yyyy - dd MMM, yyyy", shown in the filter's date field. */
    val dateRangeLabel: StateFlow<String?> get() = _dateRangeLabel

    /**
     * Formats both epoch-millisecond bounds with Locale.US so month names do not follow the device
     * language, then copies them into startDate and endDate by setting their time.
     */
    fun updateDateRange(start: Long, end: Long) {
        val dateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        val startText = dateFormat.format(Date(start))
        val endText = dateFormat.format(Date(end))
        _dateRangeLabel.value = "$startText - $endText"
        startDate.time = Date(start)
        endDate.time = Date(end)
    }

    /**
     * Conflated, so a new value replaces any value not yet received.
     */
    private val tasksChannel = Channel<Any>(Channel.CONFLATED)

    private val transferItems = tasksChannel.receiveAsFlow()

    val filterState = MutableStateFlow(emptyList<String>())

    var searchQuery: String = ""

    /**
     * Defaults to exactly one day before now, with the time of day kept; it is lazy so
     * filterParams below can read it during construction.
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
     * Both payload dates use Locale.US yyyy-MM-dd; later updates replace the value through copy,
     * so the payload's other fields carry over.
     */
    val filterParams = MutableStateFlow(
        TransactionHistoryPayload(
            fromDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.time),
            toDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endDate.time)
        )
    )

    /**
     * Each new params value cancels collection of the previous Pager and starts one with 10 items
     * per page; cachedIn keeps loaded pages in viewModelScope, so a screen that collects again,
     * for example after rotation, does not refetch.
     */
    val transactionsFlow = filterParams.flatMapLatest { params ->
        val historySourceFactory = TransactionHistorySourceFactory(params, useCaseHolder)
        Pager(config = PagingConfig(pageSize = 10), pagingSourceFactory = historySourceFactory).flow
    }.cachedIn(viewModelScope)

    // Runs after all properties above are initialized.
    /** The chosen date range as the screen's filter bar shows it. */
    val filterLabel: String get() = _dateRangeLabel.value.orEmpty()

    /**
     * Conflated, and receiveAsFlow hands each pair to only one collector.
     */
    private val mailEvents = Channel<Pair<String, String>>(Channel.CONFLATED)
    val mailEventFlow: Flow<Pair<String, String>> = mailEvents.receiveAsFlow()

    /** Opens the date range picker (up to six months back); a new range reloads the list. */
    fun showDateFilter(activity: AppCompatActivity, onChange: () -> Unit) {
        val today = Calendar.getInstance().timeInMillis
        val sixMonthsAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -6) }.timeInMillis
        AppUiUtils.showDateRangePicker(
            activity,
            activity.getString(R.string.text_select_date),
            startDate.timeInMillis,
            endDate.timeInMillis,
            endDate = today,
            startDate = sixMonthsAgo
        ) { start, end ->
            updateDateRange(start, end)
            // Setting filterParams after the label keeps both in step and is what makes
            // transactionsFlow build a new Pager; onChange runs only after both are set.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            filterParams.value = filterParams.value.copy(
                fromDate = format.format(Date(start)),
                toDate = format.format(Date(end))
            )
            onChange()
        }
    }

    fun copyTransactionId(context: Context, transactionId: String) {
        AppUiUtils.copyToClipboard(context, transactionId)
    }

    /**
     * Runs after every property above, so the lazy calendars already exist and the label starts as
     * the range from one day ago to now.
     */
    init {
        updateDateRange(
            startDate.timeInMillis,
            endDate.timeInMillis
        )
        viewModelScope.launch {
            // Launched in viewModelScope, so the lookup is cancelled when the view model is
            // cleared.
            getTransactionStatus("TRANSACTION_HISTORY")
        }
    }

}
