/*
 * Backs the customer profile screen by loading the selected khata customer's details into
 * customerState, serving a paged transaction list and deleting one chosen transaction at a time.
 * The mid, user id and khata customer uuid are read from SessionPreferences on each request and
 * are not stored. txnListPayload drives the transaction list, so any new payload, such as the date
 * bounds set by filterTransactions, rebuilds the pager. Deleting needs selectTransaction to be
 * called first. Its result is published in uiState, and after a success the customer details load
 * again.
 */
package com.renreren.mahaepay_aeps.ui.khata.customer.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import api2.SessionPreferences
import base.CustomerProfileViewModelBase
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import com.renreren.model.KhataGetCustomerPayload
import com.renreren.model.KhataTxnListPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import khata.DeleteKhataTxnUseCase
import khata.GetCustomerDetailsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import mapper.toStatus
import khata.txnlist.KhataTxnListSourceFactory
import khata.txnlist.UseCaseHolder
import java.util.Calendar
import com.renreren.model.DeleteKhataTxnPayload
import com.renreren.model.Transactiondata
import java.text.SimpleDateFormat
import java.util.Locale

class CustomerProfileViewModel(
    val preferenceStorage: SessionPreferences,
    val txnRepository: UseCaseHolder,
    val khataRepository: DeleteKhataTxnUseCase,
    val customerDetailsUseCase: GetCustomerDetailsUseCase
) : CustomerProfileViewModelBase() {
    var selectedPage: Int? = null

    /**
     * data starts as -1, becomes true after a successful delete and goes back to -1 after a failed
     * one. Observers can therefore tell a finished delete apart from the idle and error states.
     */
    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false, data = -1))

    val dateRangeLiveData = MutableLiveData<Pair<String, String>>()

    val customerState = MutableStateFlow(UiModel<CusDetails>(isLoading = false))

    /**
     * The third and fourth arguments start as null; filterTransactions later puts formatted start
     * and end dates there, so the first list is built with no date bounds.
     */
    val txnListPayload = MutableStateFlow(KhataTxnListPayload(0, 10, null, null))

    // Defaults to yesterday.
    val startDate: Calendar by lazy {
        Calendar.getInstance().apply { add(Calendar.DATE, -1) }
    }

    /**
     * Both calendars are created lazily on first read. The fragment changes them in place, and
     * filterTransactions reads them when it builds a payload.
     */
    val endDate: Calendar by lazy { Calendar.getInstance() }

    init {
        MutableLiveData<String>().value = ""
    }

    // Rebuilds the paged transaction list whenever the payload changes.
    val txnList = txnListPayload.flatMapLatest { payload ->
        Pager(
            PagingConfig(payload.limit),
            pagingSourceFactory = KhataTxnListSourceFactory(payload, txnRepository)
        ).flow
    }.cachedIn(viewModelScope)

    /**
     * This block is declared after txnList, so the property initializers above have already run
     * when the first details load starts.
     */
    init {
        viewModelScope.launch { fetchCustomerDetails() }
    }

    /**
     * Sets the loading state first, then waits for the first value of each preference flow before
     * calling the use case. A Loading result leaves customerState still loading.
     */
    private suspend fun fetchCustomerDetails() {
        customerState.value = UiModel(isLoading = true)
        val maUserId: Int = preferenceStorage.getMid().first()
        val userId: Int = preferenceStorage.getUserId().first()
        val customerUuid = preferenceStorage.khataCustomerUuid.first()

        (KhataGetCustomerPayload(maUserId, userId, customerUuid))
            .let { inputPayload ->
                when (val res = customerDetailsUseCase(inputPayload)) {
                    is Result.Success -> {
                        // Only the first customer is shown; on a null or empty list customerState
                        // stops loading with no details.
                        res.data.customerData?.takeIf { data ->
                            data.isNotEmpty()
                        }?.let { data ->
                            customerState.value = UiModel(
                                status = Status.SUCCESS,
                                isLoading = false,
                                data = CusDetails(
                                    data[0].name,
                                    data[0].mobile,
                                    data[0].email,
                                    data[0].attachment,
                                    data[0].uuid,
                                    res.data.flag,
                                    res.data.finalBal
                                )
                            ).apply { successEnabled = true }
                        } ?: run { customerState.value = UiModel(isLoading = false) }
                    }
                    is Result.Error -> {
                        // The error text comes from the exception message, and errorEnabled is set
                        // so the screen can react to it.
                        customerState.value = UiModel<CusDetails>(
                            status = res.toStatus(),
                            isLoading = false,
                            error = res.exception.message,
                            data = null
                        ).apply { errorEnabled = true }
                    }
                    is Result.Loading -> {}
                }
            }
    }

    /** The entry the delete dialog asks about. */
    private var selectedTxn: Transactiondata? = null

    fun selectTransaction(txn: Transactiondata) {
        selectedTxn = txn
    }

    /** Deletes the selected entry; uiState's data turns true once it is gone, and the balance is read again. */
    fun deleteTransaction() {
        // With no transaction selected, the call returns at once and leaves uiState untouched.
        val txn = selectedTxn ?: return
        viewModelScope.launch {
            uiState.value = UiModel<Any>(isLoading = true)
            val payload = DeleteKhataTxnPayload(
                preferenceStorage.mid.first(),
                preferenceStorage.userId.first(),
                preferenceStorage.khataCustomerUuid.first(),
                txn.ma_kb_transaction_master_id
            )
            when (val res = khataRepository(payload)) {
                is Result.Success -> {
                    uiState.value = UiModel<Any>(status = Status.SUCCESS, isLoading = false, data = true)
                        .apply { successEnabled = true }
                    // Reloads the details so finalBal reflects the deletion. This runs in the same
                    // coroutine, after uiState already reports success.
                    fetchCustomerDetails()
                }
                is Result.Error -> uiState.value = UiModel<Any>(
                    status = res.toStatus(), isLoading = false, error = res.exception.message, data = -1
                ).apply { errorEnabled = true }
                is Result.Loading -> {}
            }
        }
    }

    /** Lists only the entries between the picked start and end dates. */
    fun filterTransactions() {
        // Dates are sent as yyyy-MM-dd in Locale.US, and the first two arguments go back to 0 and
        // 10 as in the initial payload.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        txnListPayload.value = KhataTxnListPayload(0, 10, format.format(startDate.time), format.format(endDate.time))
    }

    /** Reads the customer's balance again. */
    fun refresh() {
        // Launched in viewModelScope, so the load is cancelled if the view model is cleared.
        viewModelScope.launch { fetchCustomerDetails() }
    }
}
