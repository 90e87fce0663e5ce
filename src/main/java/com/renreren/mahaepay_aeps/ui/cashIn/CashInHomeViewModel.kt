/*
 * Supplies the cash-in list as paged data and passes document downloads on to a delegate. Each
 * value placed in payloadState builds a fresh Pager whose page size is that payload's limit.
 * flatMapLatest drops the previous pager's flow, and cachedIn keeps loaded pages for new
 * collectors for as long as viewModelScope lives. Every page source the pager creates is stored in
 * currentSource, so refresh() can invalidate it and make the pager start over. An initial load
 * through loadCashInList is launched when the model is created.
 */
package com.renreren.mahaepay_aeps.ui.cashIn

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import api2.SessionPreferences
import cashin.CashInListSourceFactory
import cashin.CashInListHolder
import cashin.CashInListSource
import cashin.CashInListUseCase
import kotlinx.coroutines.Dispatchers
import app.cashin2.CashInRepository
import cashinhome.loadCashInList
import com.renreren.model.GetCashInListPayload
import com.renreren.shared.result.UiModel
import filepreview.FileDownloadDelegate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.hilt.StatusViewModel
import java.io.BufferedInputStream

@OptIn(ExperimentalCoroutinesApi::class)
class CashInHomeViewModel(
    val preferenceStorage: SessionPreferences,
    val repository: CashInRepository,
    val fileDownloadDelegate: FileDownloadDelegate
) : StatusViewModel(), FileDownloadDelegate {

    // Paging pipeline
    val payloadState = MutableStateFlow(GetCashInListPayload(null, 10, 0))

    // A new pager is built whenever the request payload changes
    val cashInListState = payloadState.flatMapLatest { payload ->
        Pager(
            config = PagingConfig(pageSize = payload.limit),
            pagingSourceFactory = { CashInListSourceFactory(CashInListHolder(CashInListUseCase(repository, Dispatchers.IO)), payload)().also { currentSource = it } }
        ).flow
    }.cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            loadCashInList(this@CashInHomeViewModel)
        }
    }

    /** The list's current page source; refresh() invalidates it so the list reloads from the first page. */
    private var currentSource: CashInListSource? = null

    /**
     * Does nothing until the pager has created its first source.
     */
    fun refresh() {
        currentSource?.invalidate()
    }

    /**
     * Both download members only pass through to the injected delegate, so the model exposes the
     * delegate's own state flow rather than a copy.
     */
    override val documentState: StateFlow<UiModel<BufferedInputStream>> get() = fileDownloadDelegate.documentState

    override suspend fun fileDownload(url: String?) = fileDownloadDelegate.fileDownload(url)
}
