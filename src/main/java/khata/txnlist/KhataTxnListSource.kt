/*
 * Pages transaction records by offset for the Paging library. load turns the key into an offset,
 * asks the use case for one page, and derives the neighbouring keys by adding or subtracting
 * limit. getRefreshKey rebuilds an offset from the page nearest the anchor.
 */
package khata.txnlist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.KhataTxnListPayload
import com.renreren.model.Transactiondata
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class KhataTxnListSource(
    private val parameters: KhataTxnListPayload,
    private val useCase: KhataTxnListUseCase
) : PagingSource<Int, Transactiondata>() {

    override fun getRefreshKey(state: PagingState<Int, Transactiondata>): Int? {
        // With limit 20, a page loaded at offset 40 has prevKey 20 and nextKey 60, so either 20
        // plus 20 or 60 minus 20 restarts the refresh at offset 40.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(parameters.limit)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(parameters.limit)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Transactiondata> {
        val position = params.key ?: 0
        // The payload is shared, so the offset is set on a copy before the use case reads
        // it.
        val request = parameters.copy(offset = position)

        return when (val result = useCase.invoke(request)) {
            is Result.Success -> {
                val nextKey = if (result.data.nextFlag) {
                    position + parameters.limit
                } else {
                    null
                }
                val prevKey = if (position != 0) position - parameters.limit else null
                // A success whose transactiondata is null becomes an error page rather than an
                // empty page.
                val data = result.data.transactiondata ?: return LoadResult.Error(AppException("No records found"))
                LoadResult.Page(data, prevKey, nextKey)
            }
            is Result.Error -> LoadResult.Error(result.exception)
            is Result.Loading -> LoadResult.Error(AppException("Something went wrong"))
        }
    }
}
