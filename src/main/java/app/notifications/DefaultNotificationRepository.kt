/*
 * Fetches notices from NoticeApi through RemoteRepository's execute wrapper and unwraps the
 * response body into a Result.
 */
package app.notifications

import api2.NoticeApi
import api2.RemoteRepository
import app.interceptor.CoroutineContextHolder
import com.renreren.model.GetNotice
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result
import javax.inject.Inject

class DefaultNotificationRepository @Inject constructor(
    private val dataSource: NoticeApi,
    coroutineContextHolder: CoroutineContextHolder
) : RemoteRepository(coroutineContextHolder), NotificationRepository {

    @Throws(AppException::class)
    override suspend fun getNotifications(payload: Payload): Result<GetNotice> {
        // Success is rewrapped with the inner data field. Error rethrows its exception, so callers
        // never receive a Result.Error from here.
        return when (val result = execute { dataSource.fetchNotice(payload) }) {
            is Result.Success -> {
                Result.Success(result.data.data)
            }
            is Result.Error -> {
                throw result.exception
            }
            else -> {
                throw AppException("Internet is not available")
            }
        }
    }

}
