/*
 * Pages retailer transactions by offset for Paging. Each load copies the shared payload, sets its
 * offset to the page key (0 at first), and runs the use case. Keys step by the payload's limit,
 * and the next key exists only when the server sets nextFlag. An empty list is reported as an
 * error, never as an empty page.
 */
package app.transaction

import com.renreren.model.RetailerTransactionItem
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import androidx.paging.PagingSource
import androidx.paging.PagingState

class RetailerTransactionListSource (
    private val parameters: RetailerTransactionPayload,
    private val useCase: RetailerTransactionUseCase
) : PagingSource<Int, RetailerTransactionItem>() {
    // Refresh key comes from the page closest to the anchor position
    override fun getRefreshKey(state: PagingState<Int, RetailerTransactionItem>): Int? {
        // With limit 10, a closest page with prevKey 10 or nextKey 30 both give 20, that page's
        // own offset.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(parameters.limit)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(parameters.limit)
        }
    }
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, RetailerTransactionItem> {
        val pageNumber = params.key ?: 0
        // Writes into a copy of the payload object that every source from the factory shares.
        val request = parameters.copy().apply { offset = pageNumber }

        return when (val result = useCase(request)) {
            is Result.Success -> {
                // For example, offset 20 with limit 10 gives a next key of 30, and nextFlag false
                // gives null, which ends paging.
                val nextPageNumber = if (result.data.nextFlag) parameters.limit + pageNumber else null

                // A null or empty list becomes an error even on later pages, so the list stops
                // with "No records found" instead of an empty page.
                if (result.data.retailerTransactions.isNullOrEmpty()) {
                    PagingSource.LoadResult.Error(AppException("No records found"))
                } else {
                    // The previous key is offset minus limit, so 20 gives 10, and the first page
                    // (offset 0) gets null.
                    PagingSource.LoadResult.Page(
                        result.data.retailerTransactions,
                        if (pageNumber != 0) pageNumber - parameters.limit else null,
                        nextPageNumber
                    )
                }
            }
            is Result.Error -> {
                PagingSource.LoadResult.Error(result.exception)
            }
            is Result.Loading -> PagingSource.LoadResult.Error(AppException("Something went wrong"))
        }
    }
}
