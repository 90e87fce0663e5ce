/*
 * Pages through bill payment providers by offset: each load copies the payload with the page key
 * as offset, calls the use case, and turns the reply into a page whose keys step by the payload's
 * limit.
 */
package app.bbps

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.BillPaymentProviderPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class BillPaymentProvidersListSource(
    private val parameters: BillPaymentProviderPayload,
    private val useCase: BillPaymentProvidersUseCase
) : PagingSource<Int, Any>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // The first load has no key, so it starts at offset 0.
        val position = params.key ?: 0
        // This copies the payload the factory shares with every source, so the offset
        // stays local to this load.
        val request = parameters.copy(offset = position)
        val loadResult = useCase.invoke(request)
        return when (loadResult) {
            is Result.Success -> {
                // The server's nextFlag decides whether there is another page; with limit 20 at
                // position 40 the next key is 60.
                val nextPage =
                    if (loadResult.data.nextFlag) position + parameters.limit
                    else null
                // Null entries are dropped and a missing list becomes an empty page; prevKey is
                // null only at offset 0.
                return LoadResult.Page(
                    loadResult.data.providersDataJson?.filterNotNull() ?: emptyList(),
                    prevKey = if (position != 0) position - parameters.limit else null,
                    nextKey = nextPage
                )
            }

            is Result.Error -> {
                // A failed call shows an empty page with no keys, so paging stops without an error
                // state.
                LoadResult.Page(emptyList(), null, null)
            }

            is Result.Loading -> {
                LoadResult.Error(AppException("Something went wrong"))
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Rebuilds the anchor page's own offset from a neighbour key: prevKey 20 with limit 20
            // gives 40, or nextKey 60 minus 20 gives 40.
            anchorPage?.prevKey?.plus(parameters.limit) ?: anchorPage?.nextKey?.minus(parameters.limit)
        }
    }
}
