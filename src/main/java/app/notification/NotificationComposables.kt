/*
 * Provides composable lambdas that draw a Notifications value through NotificationItem. One serves
 * lazy-list items and the other shows a fixed sample entry.
 */
package app.notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.model.Notifications

object NotificationComposables {
    /**
     * Null list entries compose nothing, so a missing item takes no space in the list.
     */
    val notificationItemsLambda: @Composable LazyItemScope.(Notifications?) -> Unit = { notification ->
        if (notification != null) {
            NotificationItem(notification, 2)
        }
    }

    /**
     * Builds its entry from literal date and message text, so it needs no data source.
     */
    val notificationPreviewLambda: @Composable () -> Unit = {
        NotificationItem(
            Notifications(
                "12/03/2022",
                "Tyvyvyvytvy ytfytfyt yt fvyt fyt yt vytv yt vyvydgvchgdvhcgvhgvew ecghvhgecvghvewhgvhcegvwch"
            ),
            2
        )
    }
}
