/*
 * Drives the paged notification list and a one-time count load. Each value in payloadState builds
 * a new Pager, and flatMapLatest drops the previous pager's flow. cachedIn keeps the loaded pages
 * in viewModelScope, so a new collector reuses them instead of paging again. The init block starts
 * LoadNotificationsCount once per view model.
 */
package com.renreren.mahaepay_aeps.ui.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.renreren.model.NotificationPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import api2.SessionPreferences as PreferenceStorage
import app.notification.LoadNotificationsCount
import repository.NotificationPagingSource
import app.notifications.NotificationRepository
import androidx.paging.cachedIn

class NotificationsViewModel(
    val preferenceStorage: PreferenceStorage,
    private val notificationRepository: NotificationRepository
) : ViewModel() {

    /**
     * A new pager starts only when a different value is assigned, because StateFlow skips values
     * equal to the current one.
     */
    val payloadState = MutableStateFlow(NotificationPayload("", null, 0, 10))

    // Each new payload restarts paging with a page size taken from its limit
    val notificationsState = payloadState
            .flatMapLatest { payload ->
                Pager(
                    config = PagingConfig(pageSize = payload.limit),
                    pagingSourceFactory = { NotificationPagingSource(notificationRepository, payload) }
                ).flow
            }.cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            // The job object is built with this view model and then invoked with the launched
            // coroutine's scope.
            LoadNotificationsCount(this@NotificationsViewModel)(this)
        }
    }
}
