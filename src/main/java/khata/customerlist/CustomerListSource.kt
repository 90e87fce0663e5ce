package khata.customerlist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.KhataCusWiseBalanceListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class CustomerListSource(private val parameters: KhataCusWiseBalanceListPayload, private val useCase: CustomerWiseListUseCase) : PagingSource<Int, Any>() {

    // The offset of the page closest to the anchor, worked out from its neighbouring keys
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition.toInt()) ?: return null
        val previousOffset = anchorPage.prevKey
        // With limit 20, a previous key of 20 means the anchor page started at offset 40.
        if (previousOffset != null) return previousOffset + parameters.limit
        val nextOffset = anchorPage.nextKey
        if (nextOffset != null) return nextOffset - parameters.limit
        return null
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {

        val offset = params.key ?: 0
        // Every source from the factory shares this payload object, so the offset is written to
        // a copy and does not persist across loads and refreshes.
        val request = parameters.copy(offset = offset)
        return when (val response = useCase(request)) {
            is Result.Success -> {
                val nextPageKey = if(response.data.nextFlag) offset +  parameters.limit else null
                // With no search text, an empty result is reported as an error. A search with no
                // matches gives an empty page instead.
                if (response.data.customerList.isNullOrEmpty() && parameters.search == null) {
                    LoadResult.Error(AppException("No records found"))
                } else {
                   // Offset 0 has no earlier page. Otherwise the previous page starts one limit
                   // back, e.g. 40 gives 20.
                   val prevPageNo = if (offset == 0) null else offset - parameters.limit
                  LoadResult.Page(response.data.customerList ?: emptyList(), prevPageNo, nextPageKey)
                }
            }
            is Result.Error -> {
               LoadResult.Error(response.exception)
            }
            is Result.Loading -> {
                // Loading is treated as a failure so that load always ends in a Page or an Error.
                LoadResult.Error(AppException("Something went wrong"))
            }
        }

    }
}
