package app.notification

import com.renreren.mahaepay_aeps.ui.notifications.NotificationsViewModel
import com.renreren.model.NotificationPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.single

class LoadNotificationsCount(private val notificationPayloadViewModel: NotificationsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // single() suspends until the unread-count flow completes, and throws if that flow emits
        // no value or more than one.
        notificationPayloadViewModel.payloadState.value = NotificationPayload(
            "NOTICE",
            notificationPayloadViewModel.preferenceStorage.unreadCount().single(),
            0,
            10
        )
    }
}
