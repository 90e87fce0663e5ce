/*
 * Declares notice fetching for a Payload. @Throws lets Java callers see the AppException.
 */
package app.notifications

import com.renreren.model.GetNotice
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

interface NotificationRepository {

    @Throws(AppException::class)
    suspend fun getNotifications(payload: Payload) : Result<GetNotice>
}
