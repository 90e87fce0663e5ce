/*
 * Pages credit request items by offset for androidx Paging. load copies the payload with the key
 * as offset, calls the use case and maps its Result to a page or an error. getRefreshKey rebuilds
 * an offset near the anchor.
 */
package app.credit.request2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.CreditRequestListItem
import com.renreren.model.GetCreditRequestListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class CreditRequestListSource(
    private val parameters: GetCreditRequestListPayload,
    private val useCase: GetCreditRequestListUseCase,
) : PagingSource<Int, CreditRequestListItem>() {
    // Pages are stepped by a fixed size of 10 items.
    override fun getRefreshKey(state: PagingState<Int, CreditRequestListItem>): Int? {
        var result: Int? = null
        val position: Int? = state.anchorPosition?.toInt()
        position?.let {
            // Example: an anchor in the page loaded at offset 20 has prevKey 10, giving 20; on the
            // first page prevKey is null, so nextKey 10 minus 10 gives 0.
            result = state.closestPageToPosition(it)?.prevKey?.let {
                (it + 10)
            } ?: state.closestPageToPosition(it)?.nextKey?.let {
                (it - 10)
            }
        }
        return result
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CreditRequestListItem> {
        val position: Int = params.key ?: 0
        val request = parameters.copy(offset = position)
        return when (val productResults = useCase.invoke(request)) {
            is Result.Error -> LoadResult.Error(productResults.exception)

            is Result.Loading -> LoadResult.Error(
                AppException(
                    message = "Something went wrong"
                )
            )

            is Result.Success -> {
                val loadResults = productResults.data
                LoadResult.Page(
                    data = loadResults.requestList.map {
                        it
                    },
                    prevKey = if (position == 0) null else position - 10,
                    nextKey = if (loadResults.nextFlag) position + 10 else null,
                )
            }
        }
    }
}
