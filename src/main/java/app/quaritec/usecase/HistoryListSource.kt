/*
 * Pages purchase history entries for androidx Paging, stepping offsets by the payload's limit.
 * load copies the payload with the key as offset, calls the history use case and maps its Result
 * to a page or an error. getRefreshKey derives a restart offset from the page nearest the anchor.
 */
package app.quaritec.usecase

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.PurchasedHistoryPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class HistoryListSource(
    private val parameters: PurchasedHistoryPayload,
    private val useCase: GetHistoryUseCase,
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        var result: Int? = null
        val position: Int? = state.anchorPosition?.toInt()
        // Derive the refresh offset from the page closest to the anchor: step forward from its
        // previous key, or back from its next key.
        position?.let {
            result = state.closestPageToPosition(it)?.prevKey?.let {
                // Example with limit 10: a page at offset 30 has prevKey 20, so the refresh offset
                // is 30.
                it + parameters.limit
            } ?: state.closestPageToPosition(it)?.nextKey?.let {
                it - parameters.limit
            }
        }
        return result
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val position: Int = params.key ?: 0
        val request = parameters.copy(offset = position)
        return when (val historyPayload = useCase.invoke(request)) {
            is Result.Error -> LoadResult.Error(historyPayload.exception)

            is Result.Loading -> LoadResult.Error(
                AppException(
                    message = "Something went wrong"
                )
            )

            is Result.Success -> {
                val loadResult = historyPayload.data
                // A null orderHistorys becomes an empty page; with limit 10 at offset 30, prevKey
                // is 20, and nextKey is 40 while nextFlag is set.
                LoadResult.Page(
                    data = loadResult.orderHistorys
                        ?: emptyList(),
                    prevKey = if (position == 0) null else position - parameters.limit,
                    nextKey = if (loadResult.nextFlag) position + parameters.limit else null,
                )
            }
        }
    }
}
