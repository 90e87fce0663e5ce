/*
 * Pages Umang transaction history by offset in steps of 10. Each load copies the payload with that
 * page's offset, calls the history use case, and maps its Result to a Paging page or error. Keys
 * are offsets, so any prevKey or nextKey is the current offset minus or plus 10.
 */
package app.umang2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.GetUmangTransactionDetails
import com.renreren.model.UmangHistoryPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class UmangHistorySource(
    private val parameters: UmangHistoryPayload,
    private val useCase: UmangHistoryUseCase,
) : PagingSource<Int, Any>() {

    /**
     * Recovers the offset of the page nearest the anchor: a page at offset 20 has prevKey 10 and
     * nextKey 30, so either branch gives 20.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(10)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(10)
        }

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, Any> {
        // A null key marks the first load, which starts at offset 0 and therefore gets no prevKey.
        val offset = params.key ?: 0
        // The shared payload is copied before each request, so the offset sent is the one set
        // here.
        val request = parameters.copy(offset = offset)
        return when (val result = useCase(request)) {
            is Result.Success -> {
                // Throws ClassCastException if the use case returns data of another type.
                val response = result.data as GetUmangTransactionDetails
                val nextKey = if (!response.nextFlag) null else offset + 10
                LoadResult.Page(
                    data = response.transactionList,
                    prevKey = if (offset != 0) offset - 10 else null,
                    nextKey = nextKey
                )
            }
            is Result.Error -> {
                LoadResult.Error(result.exception)
            }
            is Result.Loading -> {
                LoadResult.Error(AppException("Something went wrong"))
            }
        }
    }
}
