/*
 * Pages withdrawal history for the Paging library, using a row offset as the page key. Each load
 * copies the shared payload with that offset, calls the history use case and turns its Result into
 * a page or an error. Keys step by the payload's limit, so neighbouring pages sit exactly one
 * limit apart.
 */
package cashwithdrawal2

import com.renreren.model.WithdrawalHistoryItem as WithdrawalHistoryData
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.renreren.model.CashWithdrawalHistoryPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class CashWithdrawalHistorySource(
    private val useCase: CashWithdrawalHistoryUseCase,
    private val parameters: CashWithdrawalHistoryPayload
) : PagingSource<Int, WithdrawalHistoryData>() {

    /**
     * Rebuilds the offset of the page nearest the anchor from its neighbours' keys. For example,
     * with limit 20 and a page at offset 40 (prevKey 20), it returns 40. For the first page
     * (prevKey null, nextKey 20), it returns 0. If neither key exists, it returns null, and load
     * then starts at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, WithdrawalHistoryData>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(parameters.limit)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(parameters.limit)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WithdrawalHistoryData> {
        // A null key means an initial load with no saved position, so paging starts at the first
        // row.
        val currentKey = params.key ?: 0
        // The offset is written into a payload copy before the call, so the query asks for
        // this page.
        val request = parameters.copy(offset = currentKey)
        // Only Success yields a page; both Error and Loading end this load as a LoadResult.Error.
        return when (val response = useCase(request)) {
            is Result.Error -> LoadResult.Error(response.exception)
            is Result.Success -> {
                // The server's nextFlag alone decides whether appending continues, whatever the
                // size of the returned list.
                val isLoadMore = response.data.nextFlag
                // At offset 40 with limit 20, prevKey is 20 and nextKey is 60 (when nextFlag is
                // true). At offset 0, prevKey is null, so prepending stops.
                LoadResult.Page(
                    data = response.data.historydata,
                    prevKey = if (currentKey == 0) null else currentKey - parameters.limit,
                    nextKey = if (isLoadMore) currentKey + parameters.limit else null
                )

            }
            is Result.Loading -> LoadResult.Error(AppException("Something went wrong"))
        }
    }


}
