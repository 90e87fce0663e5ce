package repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.notifications.NotificationRepository
import com.renreren.model.NotificationPayload
import com.renreren.model.Notifications
import com.renreren.shared.result.Payload
import com.renreren.shared.result.Result

/**
 * Pages the notice inbox (getNotice on the notice path) by offset: each page asks for
 * payload.limit items from the current offset; the last page is the one that reaches count.
 */
class NotificationPagingSource(
    private val repository: NotificationRepository,
    private val payload: NotificationPayload
) : PagingSource<Int, Notifications>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notifications> {
        val offset = params.key ?: payload.offset
        val query = "(ma_user_id:${payload.mid},displaytype:\"${payload.displayType}\",offset:$offset,limit:${payload.limit})"
        return try {
            when (val result = repository.getNotifications(
                Payload(query, "{status,message,respcode,count,list{addedon,messageText}}", "getNotice", false)
            )) {
                is Result.Success -> {
                    val list = result.data.list
                    val total = result.data.count.toIntOrNull() ?: 0
                    LoadResult.Page(
                        data = list,
                        prevKey = if (offset == 0) null else maxOf(0, offset - payload.limit),
                        nextKey = if (list.isEmpty() || offset + list.size >= total) null else offset + list.size
                    )
                }
                is Result.Error -> LoadResult.Error(result.exception)
                is Result.Loading -> LoadResult.Error(IllegalStateException("Something went wrong"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Notifications>): Int? = null
}
