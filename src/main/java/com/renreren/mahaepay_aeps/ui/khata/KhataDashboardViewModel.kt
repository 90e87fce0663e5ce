package com.renreren.mahaepay_aeps.ui.khata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import api2.SessionPreferences
import app.callbacks.KhataDashboardEvent
import mapper.ErrorStatusMapper
import app.hilt.StatusViewModel
import com.renreren.model.KhataCusWiseBalanceListPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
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
    private val preferenceStorage: SessionPreferences,
    private val khataRepository: AccountWiseBalanceUseCase,
    private val balanceRepository: UseCaseHolder,
    private val loadKhataUseCase: GetDefaultKhataUseCase,

    ) : StatusViewModel() {

    var accountMasterId: Int? = null

    var businessName = MutableLiveData<String>().apply { value = "" }

    val summaryState = MutableStateFlow(UiModel(isLoading = false))

    val successState = MutableStateFlow(UiModel(isLoading = true))

    suspend fun refreshDashboard() {

        loadingState.value = UiModel(isLoading = true)

        // Both stored values are read once, as their current value rather than an ongoing flow,
        // and passed to the use case as a pair.
        val retry = preferenceStorage.retryCount.first()
        val lastSync = preferenceStorage.lastSyncTime.first()

        when (val result = loadKhataUseCase.invoke(Pair(retry, lastSync))) {

            is Result.Error -> {

                val status = ErrorStatusMapper.map(result)

                loadingState.value = UiModel(
                    mapStatus = status,
                    isLoading = false,
                    message = result.exception.message,
                    isEmpty = null
                ).apply { errorEnabled = true }
            }

            is Result.Success -> {

                successState.value = UiModel(
                    mapStatus = Status.SUCCESS,
                    isLoading = false,
                    isEmpty = result.data.isNullOrEmpty()
                ).apply { successEnabled = true }

                // Null or empty data leaves accountMasterId unset, isLoading true and loadingState
                // still loading, and the summary is never fetched. Only successState reports
                // isEmpty = true.
                result.data?.let {
                    if (it.isNotEmpty()) {
                        accountMasterId = it[0].maKbAccountMasterId
                        businessName.value = it[0].businessName
                        preferenceStorage.setKhataAccountId(it[0].maKbAccountMasterId)
                        isLoading.value = false
                        loadSummary()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * CONFLATED keeps only the newest undelivered event, so an unread event is overwritten.
     */
    private val eventChannel = Channel<KhataDashboardEvent>(Channel.CONFLATED)
    val eventFlow = eventChannel.receiveAsFlow()

    private fun loadSummary() {
        viewModelScope.launch {
            summaryState.value = khataRepository.invoke(null)
        }
    }

    val loadingState = MutableStateFlow(UiModel(isLoading = true))

    val payloadState = MutableStateFlow(
        KhataCusWiseBalanceListPayload(limit = 10, page = 0)
    )

    val isLoading = MutableLiveData<Boolean>().apply { value = true }


    /**
     * Each new payload cancels the previous pager. With the initial payload (limit 10, page 0),
     * pages of 10 rows are requested. cachedIn keeps loaded pages across collectors for the life
     * of the view model.
     */
    val balanceListState = payloadState
        .flatMapLatest { payload ->
            Pager(
                PagingConfig(pageSize = payload.limit)
            ) {
                CustomerListSourceFactory(
                    payload = payload,
                    useCase = balanceRepository
                )
            }.flow
        }
        .cachedIn(viewModelScope)

    /**
     * This block must stay after every property declaration. Initializers run in source order, and
     * refreshDashboard writes loadingState and isLoading, which would still be null if it ran
     * earlier.
     */
    init {

        viewModelScope.launch {
            refreshDashboard()
        }

    }


}
