/*
 * Loads the user's default khata account and drives the dashboard's loading, success and paged
 * customer-balance states. Construction launches refreshDashboard, which reads the stored ids and
 * calls the use case. When an account exists, it records that account's id and name and writes a
 * new payload into payloadState. That payload change restarts the Pager behind balanceListState,
 * and loadSummary starts the balance summary load.
 */
package com.renreren.mahaepay_aeps.ui.khata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import api2.SessionPreferences
import mapper.ErrorStatusMapper
import app.hilt.StatusViewModel
import com.renreren.model.KhataCusWiseBalanceListPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.callbacks.BalanceLoader
import com.renreren.model.GetAccountWiseBalance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import khata.AccountWiseBalanceUseCase
import khata.GetDefaultKhataUseCase
import khata.customerlist.CustomerListSourceFactory
import khata.customerlist.UseCaseHolder

@HiltViewModel
class KhataDashboardViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    val khataRepository: AccountWiseBalanceUseCase,
    private val balanceRepository: UseCaseHolder,
    private val loadKhataUseCase: GetDefaultKhataUseCase,

    ) : StatusViewModel() {

    /**
     * Null until a load returns at least one account.
     */
    var accountMasterId: Int? = null

    var businessName = MutableLiveData<String>().apply { value = "" }

    val summaryState = MutableStateFlow(UiModel<GetAccountWiseBalance>(isLoading = false))

    val successState = MutableStateFlow(UiModel<Any>(isLoading = true))

    /**
     * An error result goes to loadingState with errorEnabled set. A success result goes to
     * successState, whose data flag is true when no khata account exists, so the UI can tell a
     * user with no account from one whose account has loaded.
     */
    suspend fun refreshDashboard() {

        loadingState.value = UiModel(isLoading = true)

        val maUserId = preferenceStorage.mid.first()
        val userId = preferenceStorage.userId.first()

        when (val result = loadKhataUseCase.invoke(Pair(maUserId, userId))) {

            is Result.Error -> {

                val status = ErrorStatusMapper.map(result)

                loadingState.value = UiModel<Any>(
                    status = status,
                    isLoading = false,
                    message = result.exception.message
                ).apply { errorEnabled = true }
            }

            is Result.Success -> {

                successState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    data = result.data.isNullOrEmpty()
                ).apply { successEnabled = true }

                // Only the first returned account is used, and an empty list leaves the id,
                // payload and pager untouched. Writing payloadState here swaps in a payload that
                // carries the account id, and flatMapLatest turns that into a fresh pager.
                result.data?.let {
                    if (it.isNotEmpty()) {
                        accountMasterId = it[0].maKbAccountMasterId
                        businessName.value = it[0].businessName
                        preferenceStorage.setKhataAccountId(it[0].maKbAccountMasterId)
                        payloadState.value = KhataCusWiseBalanceListPayload(limit = 10, accountMasterId = accountMasterId)
                        isLoading.value = false
                        loadSummary()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * CONFLATED keeps only the latest unsent signal, and receiveAsFlow hands each signal to a
     * single collector.
     */
    val eventChannel = Channel<Unit>(Channel.CONFLATED)
    val eventFlow = eventChannel.receiveAsFlow()

    fun loadSummary() {
        viewModelScope.launch {
            BalanceLoader(this@KhataDashboardViewModel)
        }
    }

    val loadingState = MutableStateFlow(UiModel<Any>(isLoading = true))

    val payloadState = MutableStateFlow(
        KhataCusWiseBalanceListPayload(limit = 10, offset = 0)
    )

    val isLoading = MutableLiveData<Boolean>().apply { value = true }


    /**
     * flatMapLatest cancels the previous pager whenever the payload changes. Page size follows
     * payload.limit, which is 10 in both payloads built here. cachedIn keeps loaded pages alive
     * across collectors for the view model's lifetime.
     */
    val balanceListState = payloadState
        .flatMapLatest { payload ->
            Pager(
                PagingConfig(pageSize = payload.limit),
                pagingSourceFactory = CustomerListSourceFactory(
                    payload = payload,
                    holder = balanceRepository
                )
            ).flow
        }
        .cachedIn(viewModelScope)

    /**
     * This block sits below every property so all state fields are initialised before
     * refreshDashboard runs. If it moved higher, the launched coroutine could start on the main
     * thread right away and write to loadingState before that field exists.
     */
    init {

        viewModelScope.launch {
            refreshDashboard()
        }

    }


}
