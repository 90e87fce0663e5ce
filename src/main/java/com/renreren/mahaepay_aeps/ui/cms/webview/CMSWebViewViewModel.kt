/*
 * Holds state for the CMS web view: two conflated channels, each exposed as a flow, plus flags,
 * the last status code and the current status poll job.
 */
package com.renreren.mahaepay_aeps.ui.cms.webview

import androidx.lifecycle.ViewModel
import app.interceptor.StringCipher
import app.cms.details.CmsEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import api2.SessionPreferences
import domain.ReceiptRepository as Storage
import com.renreren.shared.result.UiModel

class CMSWebViewViewModel(
    val storage: Storage,
    val preferenceStorage: SessionPreferences,
    val encryption: StringCipher
) : ViewModel() {

    /**
     * CONFLATED keeps only the newest pair, so a send never suspends and an unread value is
     * replaced by the next one.
     */
    val pendingEvents: Channel<Pair<String?, String?>> = Channel(Channel.CONFLATED)
    val pendingEventsFlow: Flow<Pair<String?, String?>> = pendingEvents.receiveAsFlow()

    val navigationEvents: Channel<UiModel<Any>> = Channel(Channel.CONFLATED)
    val navigationEventsFlow: Flow<UiModel<Any>> = navigationEvents.receiveAsFlow()
    internal var isFirstLoad: Boolean = true
    internal var isActive: Boolean = true
    internal var lastStatusCode: Int? = null
    /** The receipt-status loop; a rebuilt view starts a new one in its place. */
    internal var statusPoll: kotlinx.coroutines.Job? = null
}
