/*
 * Pages cash-in entries by offset for the Paging library. Each key is an offset, and neighbouring
 * pages sit exactly one limit apart. Each load copies the base parameters with the page's offset
 * and calls the list use case. Success becomes a page, and any other result becomes
 * LoadResult.Error.
 */
package cashin

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.Evalue
import com.renreren.model.GetCashInListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class CashInListSource(private val useCase: CashInListUseCase, private val parameters: GetCashInListPayload) :
    PagingSource<Int, Evalue>() {
    override fun getRefreshKey(state: PagingState<Int, Evalue>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Works out the anchor page's own offset from whichever neighbour key exists. With
            // limit 20, a page whose prevKey is 20 gives 40. A first page with no prevKey and a
            // nextKey of 20 gives 0.
            anchorPage?.prevKey?.plus(parameters.limit) ?: anchorPage?.nextKey?.minus(parameters.limit)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Evalue> {
        // A null key means the first load, so paging starts at offset 0.
        val page = params.key ?: 0
        // The use case reads the offset from request, so it must be set before the call.
        val request = parameters.copy(offset = page)
        return when (val result = useCase.invoke(request)) {
            is Result.Success -> {
                // The server's nextFlag alone decides whether there is another page. The size of
                // the returned list plays no part.
                val nextKey = if (!result.data.nextFlag) {
                    null
                } else {
                    page + parameters.limit
                }
                val mList: List<Evalue> = result.data.evalueList ?: emptyList()
                // The page at offset 0 has no previous key, which stops backward paging there.
                LoadResult.Page(mList, if (page != 0) page - parameters.limit else null, nextKey)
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
