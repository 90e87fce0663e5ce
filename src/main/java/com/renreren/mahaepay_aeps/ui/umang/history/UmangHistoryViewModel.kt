/*
 * Keeps the date range and the paged transaction history for the Umang history screen. startDate
 * and endDate are mutable Calendars that the fragment also reads. updateDateRange rewrites these
 * Calendars and the display label, and applyFilter turns them into a new yyyy-MM-dd payload. Each
 * new payload makes flatMapLatest drop the previous Pager and start a fresh one with pages of ten,
 * cached in viewModelScope.
 */
package com.renreren.mahaepay_aeps.ui.umang.history

import aeps.ApiRequestUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import api2.SessionPreferences
import app.umang2.UmangHistoryRepository
import app.umang2.UmangHistorySourceProvider
import com.renreren.model.UmangHistoryPayload
import com.renreren.model.UmangTransaction as UmangHistoryItem
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UmangHistoryViewModel(
    val preferenceStorage: SessionPreferences, apiUseCase: ApiRequestUseCase, val repository: UmangHistoryRepository
) : ViewModel() {
    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false))
    var query: String = ""
    /**
     * CONFLATED keeps only the latest unsent event, and receiveAsFlow hands each event to a single
     * collector.
     */
    private val eventChannel = Channel<Any>(Channel.CONFLATED)
    val events: Flow<Any> = eventChannel.receiveAsFlow()

    val dateRangeLabel = MutableLiveData<String>()
    val historyState = MutableStateFlow(listOf<UmangHistoryItem>())
    /**
     * The payloadState initializer reads this lazy value, so both Calendars exist before init
     * runs; the default range is one day ago through now.
     */
    val startDate by lazy {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, -1) // Set default to 1 day ago
        cal
    }

    val endDate by lazy {
        val cal = Calendar.getInstance()// Set default to the current date
        cal
    }

    /**
     * The first payload spans yesterday to today, so fromDate is one day before toDate in the same
     * yyyy-MM-dd format.
     */
    private val payloadState = MutableStateFlow(
        UmangHistoryPayload(
            fromDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.time),
            toDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endDate.time)
        )
    )

    // Reload the paginated history whenever the payload changes
    val history = payloadState.flatMapLatest { payload ->
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = UmangHistorySourceProvider(payload, repository)
        ).flow
    }.cachedIn(viewModelScope)

    init {
        // Only sets the label from the defaults; the first page load uses the payload built above.
        updateDateRange(startDate.timeInMillis, endDate.timeInMillis)
    }

    /**
     * The label uses the US locale with a day, short month and year for each end. Nothing reloads
     * until applyFilter is called.
     */
    fun updateDateRange(startMillis: Long, endMillis: Long) {
        val sdf = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        val startStr = sdf.format(startMillis)
        val endStr = sdf.format(endMillis)

        dateRangeLabel.value = "$startStr - $endStr"
        // Sets the time on the same Calendar instances that the fragment reads to preset the
        // picker.
        startDate.time = Date(startMillis)
        endDate.time = Date(endMillis)
    }

    /** Reloads the history for the chosen range. */
    fun applyFilter() {
        payloadState.value = UmangHistoryPayload(
            fromDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.time),
            toDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endDate.time)
        )
    }
}
