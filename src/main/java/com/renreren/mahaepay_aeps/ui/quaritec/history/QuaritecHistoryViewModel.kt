/*
 * Pages a user's purchase history for a date range. A private payload holds the request, and each
 * new payload it emits replaces the running Pager through flatMapLatest; the paged flow is cached
 * in the view model's scope. Init reads the mid and user id from session preferences and requests
 * yesterday to today. Picking a range only changes the two calendars and the dateRangeText label;
 * the list reloads when applyFilter copies the range into the payload.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import api2.SessionPreferences
import com.renreren.model.PurchasedHistoryPayload
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.quaritec.usecase.HistoryHolder
import app.quaritec.usecase.PurchasedHistoryInitializer

@HiltViewModel
class QuaritecHistoryViewModel @Inject constructor(
    private val preferenceStorage: SessionPreferences,
    private val repository: HistoryHolder
) : ViewModel() {
    /**
     * Holds the request parameters; the limit of 10 is also used as the Pager's page size.
     */
    private val uiState: MutableStateFlow<PurchasedHistoryPayload> =
        MutableStateFlow(PurchasedHistoryPayload(null, null, null, null, null, limit = 10))

    // The range starts yesterday and ends today until the user picks another one.
    internal val startDate: Calendar by lazy {
        Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -1)
        }
    }
    internal val endDate: Calendar by lazy { Calendar.getInstance() }

    val dateRangeText = MutableLiveData<String>()

    // A new pager is started whenever the request parameters change.
    val purchaseHistory = uiState.flatMapLatest { state ->
        Pager(
            config = PagingConfig(pageSize = state.limit),
            pagingSourceFactory = {
                PurchasedHistoryInitializer(
                    state,
                    repository
                )()
            }
        ).flow
    }.cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            val mid = preferenceStorage.getMid().first()
            val userId = preferenceStorage.getUserId().first()
            // Requests use the yyyy-MM-dd form, while the label uses dd MMM, yyyy. Locale.US keeps
            // digits and month names the same whatever the device locale.
            val startDateStr = startDate.time.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
            val endDateStr = endDate.time.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }

            // Update the uiState with the initial dates.
            uiState.value = PurchasedHistoryPayload(mid, userId, startDateStr, endDateStr, null, limit = 10)
        }
        updateDateRange(
            startDate.timeInMillis,
            endDate.timeInMillis
        )
    }

    /** The filter sheet's Apply: the orders of the stored range, only [orderId]'s when one is given. */
    fun applyFilter(orderId: String) {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // copy keeps the mid, user id and limit. An empty orderId becomes null. If the result
        // equals the current payload, the StateFlow emits nothing and no new pager starts.
        uiState.value = uiState.value.copy(
            dateFrom = format.format(startDate.time), dateTo = format.format(endDate.time), orderId = orderId.ifEmpty { null }
        )
    }

    /**
     * Only the label and the calendars change here, not uiState, so the list keeps showing the old
     * range until applyFilter runs.
     */
    fun updateDateRange(startMillis: Long, endMillis: Long) {
        val dateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        val startFormatted = dateFormat.format(startMillis)
        val endFormatted = dateFormat.format(endMillis)
        dateRangeText.value = "$startFormatted - $endFormatted"

        // Store the selected range.
        startDate.time = Date(startMillis)
        endDate.time = Date(endMillis)
    }
}
