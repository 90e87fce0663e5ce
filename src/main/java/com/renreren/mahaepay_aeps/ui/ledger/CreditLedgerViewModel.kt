/*
 * Holds the credit ledger's state: a request payload made of a date range and filters, a paged
 * history rebuilt from that payload, and a balance loaded once at start. setDateRange and
 * applyFilter both write payloadState. flatMapLatest in init swaps in a new Pager on each change,
 * so the screen only collects historyResults. The start and end calendars are created lazily as
 * yesterday and now, and applyFilter reads them, so a range must be set before Apply for it to be
 * used. In init, payloadState is built before historyResults reads it, and setDateRange runs last
 * because it writes payloadState.
 */
package com.renreren.mahaepay_aeps.ui.ledger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.PagingData
import com.renreren.model.HistoryData
import kotlinx.coroutines.flow.Flow
import aeps.CreateRequestUseCase as ApiRequestUseCase
import com.renreren.model.CreditHistoryPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import app.credit.CreditBalanceUseCase
import app.credit.CreditHistorySourceProvider
import app.credit.UseCaseHolder
import mapper.ErrorStatusMapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import api2.SessionPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.ledger.ui.CreditLedgerDownload
import com.renreren.shared.util.FileType

class CreditLedgerViewModel(
    val preferenceStorage: SessionPreferences,
    val useCase: CreditBalanceUseCase,
    val tracker: ApiRequestUseCase,
    val repository: UseCaseHolder,
) : ViewModel() {

    val uiState = MutableStateFlow(UiModel<String?>(isVisible = false))
    /**
     * Starts hidden and is replaced by the balance result in init: a success carries the data, an
     * error carries the mapped status and message.
     */
    val resultState = MutableStateFlow(UiModel<String?>(isVisible = false))

    var filter: String = ""
    /**
     * Conflated, so a new item replaces one the collector has not read yet.
     */
    val requests = Channel<Any>(Channel.CONFLATED)
    val historyFlow = requests.receiveAsFlow()
    val rangeRef = MutableLiveData<String>()
    val historyState = MutableStateFlow(listOf<Any>())

    /**
     * These Calendar instances are created on first use and then mutated in place by setDateRange,
     * so getStartDate and getEndDate return live objects.
     */
    private val startDate: Lazy<Calendar> = lazy(YesterdayCalendarProvider)
    private val endDate: Lazy<Calendar> = lazy(TodayCalendarProvider)

    val payloadState: MutableStateFlow<CreditHistoryPayload>
    val historyResults: Flow<PagingData<HistoryData>>

    /**
     * Updates the range text, the two calendars and payloadState's range (its other filters stay).
     */
    fun setDateRange(startMillis: Long, endMillis: Long) {
        // Locale.US keeps English month abbreviations and Western digits whatever the device
        // locale is.
        val format = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        val startText = format.format(startMillis)
        val endText = format.format(endMillis)
        rangeRef.value = "$startText - $endText"
        // Writes into the same calendars that applyFilter later reads, so the range survives into
        // the next Apply.
        getStartDate().time = Date(startMillis)
        getEndDate().time = Date(endMillis)
        val sent = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // copy keeps transactionType, mode and transactionId, and replaces only the two dates.
        payloadState.value = payloadState.value.copy(fromDate = sent.format(startMillis), toDate = sent.format(endMillis))
    }

    /** The type code picked in the filter sheet's type list; empty for every type. */
    var transactionTypeCode: String = ""

    /**
     * The filter sheet's Apply: reloads the list for the chosen date range, the mode label (All,
     * Credit or Debit, sent upper-cased; All sends none), the transaction id and the picked type.
     */
    fun applyFilter(mode: String, transactionId: String) {
        // Builds a new payload rather than copying, so any payload field not passed here takes its
        // default.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val sentMode = mode.uppercase(Locale.US)
        payloadState.value = CreditHistoryPayload(
            format.format(getStartDate().time), format.format(getEndDate().time),
            transactionType = transactionTypeCode.ifEmpty { null },
            mode = if (sentMode == "ALL") null else sentMode,
            transactionId = transactionId.trim().ifEmpty { null },
        )
    }

    /** Builds the report address of the applied filters and hands it to the screen through requests. */
    suspend fun download(fileType: FileType) = CreditLedgerDownload(this, fileType).invoke(viewModelScope)

    fun getEndDate(): Calendar = endDate.value

    fun getStartDate(): Calendar = startDate.value

    private object TodayCalendarProvider : Function0<Calendar> {
        override fun invoke(): Calendar = Calendar.getInstance()
    }

    /**
     * Subtracting one day rolls the month and year back as needed, so the first of a month becomes
     * the last day of the month before.
     */
    private object YesterdayCalendarProvider : Function0<Calendar> {
        override fun invoke(): Calendar {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            return calendar
        }
    }

    init {
        // Formatting the calendars here is what first creates them, as yesterday and now at the
        // current time of day.
        payloadState = MutableStateFlow(run {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val formattedStart = format.format(getStartDate().time)
            val endFmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val formattedEnd = endFmt.format(getEndDate().time)
            CreditHistoryPayload(formattedStart, formattedEnd)
        })

        // Restarts the paged history whenever the request payload changes
        historyResults = payloadState.flatMapLatest { payload ->
            Pager(
                config = PagingConfig(10),
                initialKey = null,
                pagingSourceFactory = CreditHistorySourceProvider(payload, repository),
            ).flow
        }.cachedIn(viewModelScope)

        // Runs once per view model and is cancelled with viewModelScope.
        viewModelScope.launch {
            // Waits for the first stored user id and merchant id and ignores later changes.
            val userId = preferenceStorage.userId.first()
            val mid = preferenceStorage.mid.first()
            val wrapper = Pair(userId, mid)
            // A Loading result changes nothing, so resultState stays hidden.
            when (val result = useCase(wrapper)) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    val model = UiModel<String?>(
                        status = Status.SUCCESS,
                        isVisible = true,
                        data = result.data as String?,
                    )
                    model.isSuccessEnabled = true
                    resultState.value = model
                }
                is Result.Error -> {
                    // The status comes from the error mapper, and the message may be null.
                    val status = ErrorStatusMapper.fromError(result)
                    val message = result.exception.message
                    val model = UiModel<String?>(
                        status = status,
                        isVisible = true,
                        message = message,
                        data = null,
                    )
                    model.isErrorEnabled = true
                    resultState.value = model
                }
            }
        }
        // The initial dates match, so the copied payload equals the current one and the StateFlow
        // does not emit again. This call still fills rangeRef with the default range text.
        setDateRange(getStartDate().timeInMillis, getEndDate().timeInMillis)
    }
}
