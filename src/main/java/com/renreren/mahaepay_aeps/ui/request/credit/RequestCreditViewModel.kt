/*
 * Holds the state for a screen with two paged credit lists, credit history and credit requests,
 * and builds approve and reject payloads. Each list is driven by its own MutableStateFlow payload,
 * and every new payload rebuilds a Pager whose PagingData is cached in viewModelScope. The init
 * block fills both payloads from SessionPreferences with a one-day default range, sets the date
 * labels and asks the status delegate for REQUEST_CREDITS. Loading flags, results and errors from
 * approve and reject go out one at a time through a conflated channel, read as resultFlow.
 */
package com.renreren.mahaepay_aeps.ui.request.credit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import api2.SessionPreferences
import credit.request.PagingSourceFactory
import credit.request.UseCaseHolder
import app.credit.request2.CreditRequestListSourceFactory
import app.credit.request2.CreditRequestUseCaseHolder
import app.transaction.status.TransactionStatusDelegate
import app.interceptor.StringUtils.offerSafely
import com.renreren.model.CreditRequestListItem
import com.renreren.model.GetCreditRequestListPayload
import com.renreren.shared.result.Status
import com.renreren.shared.result.Result
import mapper.ErrorStatusMapper
import com.renreren.shared.result.UiModel
import credit2.ApproveRejectCreditRequestPayload
import credit2.RequestCreditSendOtpUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements TransactionStatusDelegate by forwarding to transactionStatusDelegate, so
 * getTransactionStatus called in init runs on that object.
 */
class RequestCreditViewModel(
    private val creditRepository: UseCaseHolder,
    private val requestCreditRepository: CreditRequestUseCaseHolder,
    internal val preferenceStorage: SessionPreferences,
    private val sendOtpUseCase: RequestCreditSendOtpUseCase,
    private val transactionStatusDelegate: TransactionStatusDelegate
) : ViewModel(),
    TransactionStatusDelegate by transactionStatusDelegate {

    // -------------------------
    // UI state and one-shot results
    // -------------------------
    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false, data = ""))
    /**
     * CONFLATED keeps only the newest unread value, so a slow collector can miss the loading model
     * when the result that follows it replaces it.
     */
    val resultChannel = Channel<UiModel<Any>>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each value to exactly one collector, so two collectors would split the
     * results between them rather than each see all of them.
     */
    val resultFlow = resultChannel.receiveAsFlow()

    /**
     * Holds the first value of preferenceStorage.getToken(), set by the first init coroutine; it
     * stays empty until that read completes.
     */
    var userId = ""

    // -------------------------
    // Credit history
    // -------------------------
    internal val creditListPayload = MutableStateFlow(
        GetCreditRequestListPayload(
            maUserId = null,
            userId = null,
            limit = null,
            dateFrom = null,
            dateTo = null,
            requestStatus = null,
            mappedReferenceId = null
        )
    )
    /**
     * Defaults to the current time one day back, so with endDate at now the first query and label
     * cover one day.
     */
    val startDate: Calendar by lazy { Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) } }
    val endDate: Calendar by lazy { Calendar.getInstance() }
    val dateRangeText = MutableLiveData<String>()

    /**
     * transformLatest cancels the previous payload's pager as soon as a new payload is assigned,
     * so only the newest filter keeps loading. The all-null starting payload also gets a pager
     * until init replaces it. cachedIn keeps loaded pages for as long as the view model lives.
     */
    val creditListState: Flow<PagingData<CreditRequestListItem>> =
        creditListPayload.transformLatest { payload ->
            emitAll(
                Pager(
                    config = PagingConfig(pageSize = 10),
                    pagingSourceFactory = PagingSourceFactory(payload, creditRepository)
                ).flow
            )
        }.cachedIn(viewModelScope)

    // -------------------------
    // Credit request history
    // -------------------------
    internal val requestListPayload = MutableStateFlow(
        GetCreditRequestListPayload(
            maUserId = null,
            userId = null,
            limit = null,
            dateFrom = null,
            dateTo = null,
            requestStatus = null,
            mappedReferenceId = null
        )
    )
    /**
     * These calendars are separate from startDate and endDate, so the request list keeps a range
     * of its own.
     */
    val requestStartDate: Calendar by lazy { Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) } }
    val requestEndDate: Calendar by lazy { Calendar.getInstance() }
    val requestDateRangeText = MutableLiveData<String>()

    /**
     * Same shape as creditListState, but pages come from CreditRequestListSourceFactory over
     * requestCreditRepository.
     */
    val requestListState: Flow<PagingData<CreditRequestListItem>> =
        requestListPayload.transformLatest { payload ->
            emitAll(
                Pager(
                    config = PagingConfig(pageSize = 10),
                    pagingSourceFactory = CreditRequestListSourceFactory(payload, requestCreditRepository)
                ).flow
            )
        }.cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            // first() suspends until the preference flow emits and then stops collecting.
            userId = preferenceStorage.getToken().first()
            val mid = preferenceStorage.getMid().first()
            val sessionUserId = preferenceStorage.getUserId().first()

            // credit history
            creditListPayload.value = GetCreditRequestListPayload(
                maUserId = mid,
                userId = sessionUserId,
                limit = "10",
                dateFrom = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.time),
                dateTo = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endDate.time),
                requestStatus = null,
                mappedReferenceId = ""
            )
            // Runs only after the credit payload has been assigned, inside the same coroutine.
            getTransactionStatus("REQUEST_CREDITS")
        }

        // A second coroutine reads mid and user id again on its own, so the two payloads can be
        // set in either order.
        viewModelScope.launch {
            val mid = preferenceStorage.getMid().first()
            val sessionUserId = preferenceStorage.getUserId().first()

            // Dates are written as yyyy-MM-dd under Locale.US, so digits and field order do not
            // change with the device locale. The limit is the string 10, the same as the pager's
            // page size.
            requestListPayload.value = GetCreditRequestListPayload(
                maUserId = mid,
                userId = sessionUserId,
                limit = "10",
                dateFrom = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(requestStartDate.time),
                dateTo = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(requestEndDate.time),
                requestStatus = null,
                mappedReferenceId = ""
            )
        }

        // Runs synchronously in init, before either coroutine has finished its preference reads.
        // It forces the lazy calendars and sets both labels.
        updateDateRange(startDate.timeInMillis, endDate.timeInMillis)
        updateRequestDateRange(requestStartDate.timeInMillis, requestEndDate.timeInMillis)
    }

    /**
     * Builds an ApproveRejectCreditRequestPayload and emits it as a SUCCESS model with
     * isSuccessEnabled; no use case is called here. A null selectedPax leaves the amount and the
     * request id null.
     */
    fun approveRejectRequestedAmount(selectedPax: CreditRequestListItem?, isApproved: Boolean) {
        viewModelScope.launch {
            resultChannel.offerSafely(UiModel(isLoading = true))
            val mid = preferenceStorage.getMid().first()
            val sessionUserId = preferenceStorage.getUserId().first()

            // Approval sends amountApproved and rejection sends amountRequested. For example, with
            // 500 requested and 300 approved, approving sends 300 and rejecting sends 500.
            val amountPayload = if (isApproved) selectedPax?.amountApproved else selectedPax?.amountRequested
            resultChannel.offerSafely(
                UiModel<Any>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    data = ApproveRejectCreditRequestPayload(
                        maUserId = mid,
                        userId = sessionUserId,
                        amountApproved = amountPayload,
                        maRequestCreditId = selectedPax?.maRequestCreditId,
                        creditRequestStatus = if (isApproved) "APPROVED" else "REJECTED",
                        null,
                        ""
                    )
                ).apply { isSuccessEnabled = true }
            )
        }
    }

    /**
     * The OTP review of a rejection: the reviewer is texted an OTP for this request, and the
     * payload, carrying that OTP order, is handed on to the OTP step, which sends the decision.
     */
    fun reject(selectedPax: CreditRequestListItem) {
        // Emits a loading model first, then the outcome of sendOtpUseCase for a REJECTED payload
        // built from the current preferences.
        viewModelScope.launch {
            resultChannel.offerSafely(UiModel(isLoading = true))
            val payload = ApproveRejectCreditRequestPayload(
                preferenceStorage.getMid().first(), preferenceStorage.getUserId().first(),
                selectedPax.amountRequested, selectedPax.maRequestCreditId, "REJECTED", null, ""
            )
            // On success, orderId is written into the payload's otpOrderId before that same object
            // is emitted. An error becomes a status through ErrorStatusMapper, carrying the
            // exception message. Any other Result emits nothing, so the loading model stays the
            // last value.
            when (val result = sendOtpUseCase(payload)) {
                is Result.Success -> resultChannel.offerSafely(
                    UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = payload.apply { otpOrderId = result.data.orderId })
                        .apply { isSuccessEnabled = true }
                )
                is Result.Error -> resultChannel.offerSafely(
                    UiModel<Any>(status = ErrorStatusMapper.toStatus(result), isLoading = false, errorMessage = result.exception.message)
                        .apply { isErrorEnabled = true }
                )
                else -> {}
            }
        }
    }

    fun updateDateRange(startMillis: Long, endMillis: Long) {
        // The dd MMM, yyyy pattern under Locale.US gives English month abbreviations whatever the
        // device language; the label is the two dates joined by " - ".
        val format = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        val startText = format.format(startMillis)
        val endText = format.format(endMillis)
        dateRangeText.value = "$startText - $endText"

        // Writes the range into the existing calendar objects in place. creditListPayload is not
        // rebuilt here, so the list keeps the dates it already has.
        startDate.time = Date(startMillis)
        endDate.time = Date(endMillis)
    }

    // -------------------------
    // Update date range for request history
    // -------------------------
    fun updateRequestDateRange(startMillis: Long, endMillis: Long) {
        val format = SimpleDateFormat("dd MMM, yyyy", Locale.US)
        val startText = format.format(startMillis)
        val endText = format.format(endMillis)
        requestDateRangeText.value = "$startText - $endText"

        // The same in-place update for the request calendars; requestListPayload is left as it is.
        requestStartDate.time = Date(startMillis)
        requestEndDate.time = Date(endMillis)
    }
}
