/*
 * Holds state for the khata list, including a UI state flow, a refresh flag and a payload flow
 * that drives paging. Each payload emitted on payloadState builds a new Pager, whose page size
 * comes from payload.limit. The resulting paging flow is cached in viewModelScope. The injected
 * preference store and the add, edit and set-default use cases are exposed as public fields.
 */
package com.renreren.mahaepay_aeps.ui.khata.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.hilt.StatusViewModel
import com.renreren.model.KhataListPayload
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import khata.list.KhataListSource
import khata.list.KhataListSourceProvider
import khata.list.KhataListUseCaseHolder
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import api2.SessionPreferences
import khata.AddKhataUseCase
import khata.EditKhataUseCase
import khata.SetDefaultKhataUseCase

@HiltViewModel
class AddKhataViewModel @Inject constructor(
    val preferenceStorage: SessionPreferences,
    private val khataRepository: KhataListUseCaseHolder,
    val khataApi: AddKhataUseCase,
    val khataService: EditKhataUseCase,
    val khataUseCase: SetDefaultKhataUseCase
) : StatusViewModel() {

    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false, data = -1))
    val isRefreshing = MutableLiveData(false)

    /**
     * Starts with the values 0, 10 and null, so the first pager uses a page size of 10. Assigning
     * a new payload here is what restarts paging.
     */
    val payloadState = MutableStateFlow(
        KhataListPayload(0, 10, null)
    )

    /** The source the list now loads from; GetKhataListCoroutine invalidates it to load it again. */
    var khataListSource: KhataListSource? = null

    /**
     * flatMapLatest drops the previous Pager's flow whenever a new payload arrives. cachedIn keeps
     * loaded pages for new collectors for as long as viewModelScope lives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val khataListFlow = payloadState
        .flatMapLatest { payload ->
            Pager(
                PagingConfig(pageSize = payload.limit)
            ) {
                // The factory runs whenever the Pager needs a fresh source, both on the first load
                // and after an invalidation. The provider is called with the current payload, and
                // its result is stored in khataListSource, so the field always holds the most
                // recently created source.
                KhataListSourceProvider(payload, khataRepository)().also { khataListSource = it }
            }.flow
        }.cachedIn(viewModelScope)


}
