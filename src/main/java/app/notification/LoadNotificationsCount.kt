/*
 * Sets the view model's payloadState to a NOTICE NotificationPayload built from the stored
 * merchant id.
 */
package app.notification

import com.renreren.mahaepay_aeps.ui.notifications.NotificationsViewModel
import com.renreren.model.NotificationPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class LoadNotificationsCount(private val notificationPayloadViewModel: NotificationsViewModel) {
    /**
     * Suspends until the mid flow emits its first value, so payloadState is written only after
     * that read completes.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The merchant id (ma_user_id) is the session's stored value at this moment.
        notificationPayloadViewModel.payloadState.value = NotificationPayload(
            "NOTICE",
            notificationPayloadViewModel.preferenceStorage.mid.first(),
            0,
            10
        )
    }
}
