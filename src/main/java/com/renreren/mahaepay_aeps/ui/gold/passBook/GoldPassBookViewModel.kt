/*
 * Drives a paged gold passbook and its download link. Each new passbook payload restarts paging. A
 * mutable date range, which defaults to yesterday through now, feeds both a display label and the
 * download query. A download request is pushed onto a one-slot channel as a URL plus file
 * extension.
 */
package com.renreren.mahaepay_aeps.ui.gold.passBook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.renreren.model.BullionRateDetails
import com.renreren.model.GoldGetPassbookPayload
import com.renreren.shared.util.FileType
import app.gold.passbook.GoldPassBookListSourceFactory
import app.gold.passbook.UseCaseHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import api2.SessionPreferences
import app.interceptor.QueryParamEncoder
import app.interceptor.StringUtils.offerSafely
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Date

class GoldPassBookViewModel(
    val preferenceStorage: SessionPreferences,
    private val repository: UseCaseHolder,
    private val portalUrl: String = "",
) : ViewModel() {

    // Download URL paired with the file extension to save it as
    private val downloadEvents = Channel<Pair<String, String>>(Channel.CONFLATED)
    /**
     * CONFLATED keeps only the newest unread pair, so a second request made before collection
     * replaces the first; each pair reaches a single collector.
     */
    val passbookCollector = downloadEvents.receiveAsFlow()


    private val uiState: MutableStateFlow<List<Any>> =
        MutableStateFlow(emptyList())

    val passbookPayload: MutableStateFlow<GoldGetPassbookPayload> =
        MutableStateFlow(GoldGetPassbookPayload(null, null, null, transactionId = null, limit = 10))

    var bullionRate: BullionRateDetails? = null

    /**
     * flatMapLatest drops the pager for an old payload when a new one is emitted, and cachedIn
     * keeps loaded pages for later collectors while viewModelScope lives.
     */
    val passbook =
        passbookPayload.flatMapLatest { payload ->
            Pager(PagingConfig(payload.limit)) {
                GoldPassBookListSourceFactory(payload, repository).invoke()
            }.flow
        }.cachedIn(viewModelScope)

    /**
     * Yesterday at the current time of day; updateDateRange mutates it in place, and
     * downLoadPassbook reads it.
     */
    val startDate by lazy { Calendar.getInstance().apply { add(Calendar.DATE, -1) } }
    val endDate by lazy { Calendar.getInstance() }

    val dateRangeLabel = MutableLiveData<String>()

    /**
     * Runs after the fields above, so dateRangeLabel already exists when it is set; placing this
     * block above that field would touch an uninitialized property.
     */
    init {
        updateDateRange(startDate.timeInMillis, endDate.timeInMillis)
    }

    fun updateDateRange(startMillis: Long, endMillis: Long) {
        val format = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        val from = format.format(Date(startMillis))
        val to = format.format(Date(endMillis))
        dateRangeLabel.value = "$from - $to"

        startDate.time = Date(startMillis)
        endDate.time = Date(endMillis)
    }

    fun downLoadPassbook(fileType: FileType) {
        viewModelScope.launch {

            val downloadPayload = mutableMapOf<String, String>()

            val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val from = format.format(startDate.time)
            downloadPayload["date_from"] = from
            val to = format.format(endDate.time)
            downloadPayload["date_to"] = to
            downloadPayload["extCustomerId"] = bullionRate?.extCustomerId.toString()

            // The map keeps insertion order, so parameters appear as date_from, date_to,
            // extCustomerId, each pair encoded by QueryParamEncoder and joined with &.
            val payloadString = downloadPayload.entries.joinToString("&",transform = QueryParamEncoder::invoke)
            val url = portalUrl + "api/downloadGoldTransactionHistoryAPI?" + payloadString

            downloadEvents.offerSafely(
                Pair(url, fileType.extension)
            )

        }
    }

}
