/*
 * Holds the filter state and paged transaction list for the retailer history screen. A
 * MutableStateFlow of DrateVanPayload is the single query: each new value, from filterRetailer or
 * applyFilters, makes transformLatest drop the old pager and start a new one, and cachedIn keeps
 * the loaded pages for the view model's lifetime. The two Calendar fields are the working date
 * range that the fragment's picker reads and updateDateRange writes. Session preferences supply
 * the user type, the wallet values and the id handed to the retailer picker.
 */
package com.renreren.mahaepay_aeps.ui.retailer.transaction.history

import aeps.CreateRequestUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api2.SessionPreferences
import androidx.paging.cachedIn
import com.renreren.mahaepay_aeps.ui.request.credit.UserType
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.Channel as newChannel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.MutableStateFlow
import retailer.history.DrateVanPayload
import retailer.history.DrateVanSourceFactory
import retailer.history.DrateVanUseCaseHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import androidx.paging.PagingConfig as PageConfig
import androidx.paging.Pager as PageFetcher
import profile.ProfileDelegate
import app.viewmodel.ViewModelScopes
import kotlinx.coroutines.launch

class RetailerTransactionHistoryViewModel(
    historyUseCaseHolder: DrateVanUseCaseHolder,
    val preferenceStorage: SessionPreferences,
    val profileStore: CreateRequestUseCase,
    profileDelegate: ProfileDelegate
) : ViewModel(), ProfileDelegate by profileDelegate
{
    val dateRangeText = MutableLiveData<String>()

    private var startDateText: String? = null
    private var endDateText: String? = null

    // A capacity of -1 is Channel.CONFLATED, so an event not yet received is replaced by a newer
    // one, and receiveAsFlow gives each event to one collector only.
    val eventChannel = newChannel<Pair<String, Any?>>(-1)
    val eventFlow = eventChannel.receiveAsFlow()

    val selectedFilters = MutableStateFlow(emptyList<String>())


    private lateinit var fromDate: String
    private lateinit var toDate: String

    private var userType = ""
    var walletLimit = ""
    var walletLimitText = ""

    // The default range runs from this moment yesterday to now; both calendars are later changed
    // in place, so each lazy delegate keeps a single shared instance.
    val startDate by lazy { Calendar.getInstance().apply { add(Calendar.DATE, -1) } }
    val endDate by lazy { Calendar.getInstance() }

    // The first payload carries only the two dates in yyyy-MM-dd form, so the first load covers
    // the default range.
    private val transactions = MutableStateFlow(
        DrateVanPayload(
            dateFrom = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.time),
            dateTo = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(endDate.time),
        )
    )


    private val transactionFlow =
        transactions.transformLatest {
            // Each payload gets its own source factory and a pager with page size 10 and no
            // initial key; transformLatest cancels the previous pager's flow when a newer payload
            // arrives.
            val source = DrateVanSourceFactory(it, historyUseCaseHolder)
            emitAll(PageFetcher(PageConfig(10), null, source).flow)
        }



    val transactionState = transactionFlow
        .cachedIn(ViewModelScopes.viewModelScope(this))


    init {
        // These reads run asynchronously, so walletLimit and walletLimitText stay empty until the
        // preferences emit; a retailer or an unmatched type leaves both empty.
        ViewModelScopes.viewModelScope(this).launch {
            userType = preferenceStorage.userType.first()
            when (userType) {
                UserType.SUPER_DISTRIBUTOR.code -> {
                    walletLimitText = preferenceStorage.mid.first().toString()
                }

                UserType.DISTRIBUTOR.code -> {
                    walletLimit = preferenceStorage.mid.first().toString()
                }
            }
        }

        // This runs before updateDateRange below, so dateRangeText is still unset here and the
        // filter list starts empty.
        val filters = mutableListOf<String>()
        dateRangeText.value?.let(filters::add)
        selectedFilters.value = filters

        updateDateRange(startDate.timeInMillis, endDate.timeInMillis)

    }

    // Both ends are formatted as day, short month and year and joined with " - ", and the
    // calendars are set to the same instants; the payload stays as it was.
    fun updateDateRange(startMillis: Long, endMillis: Long) {
        val sdf = SimpleDateFormat("dd MMM, yyyy", Locale.US)

        // Format readable text
        val startText = sdf.format(startMillis)
        val endText = sdf.format(endMillis)

        dateRangeText.value = "$startText - $endText"

        startDate.time = java.util.Date(startMillis)
        endDate.time = java.util.Date(endMillis)
    }

    /** The filter sheet's Apply: reloads the list for the chosen date range. */
    /** The retailer picked in the retailer picker: only its transactions are listed (the dates stay). */
    val retailerName = androidx.compose.runtime.mutableStateOf<String?>(null)
    // Resetting offset to 0 and setting retailerList emits a new payload, so the pager restarts
    // from the first page for that retailer.
    fun filterRetailer(profileId: Int, name: String) { retailerName.value = name; transactions.value = transactions.value.copy(offset = 0, retailerList = profileId.toString()) }
    /** Hands the picker its argument, the distributor whose retailers it lists (this agent). */
    fun pickRetailer(start: (String) -> Unit) { ViewModelScopes.viewModelScope(this).launch { start(preferenceStorage.mid.first().toString()) } }

    // Copies the working calendars into the payload as yyyy-MM-dd, which restarts the pager, and
    // keeps the range text, when set, as the only selected filter.
    fun applyFilters() {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        transactions.value = transactions.value.copy(
            dateFrom = format.format(startDate.time),
            dateTo = format.format(endDate.time)
        )
        selectedFilters.value = listOfNotNull(dateRangeText.value)
    }
}
