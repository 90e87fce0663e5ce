package app.gold.passbook

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.GoldGetPassbookPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

internal class GoldPassBookListSource(
    private val parameters: GoldGetPassbookPayload,
    private val useCase: GoldPassBookUseCase,
) : PagingSource<Int, Any>() {

    // Keys are offsets, so the refresh key is derived from the closest page's neighbours.
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchor = state.anchorPosition ?: return null
        // Example with limit 20: a closest page with prevKey 20 gives refresh key 40. On the first
        // page prevKey is null, so nextKey 20 minus 20 gives 0.
        return state.closestPageToPosition(anchor)?.prevKey?.plus(parameters.limit)
            ?: state.closestPageToPosition(anchor)?.nextKey?.minus(parameters.limit)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val pageIndex = params.key ?: 0
        // The payload object is shared across loads, so it is copied here. The offset must be set
        // before the use case runs, since it reads request.offset.
        val request = parameters.copy(offset = pageIndex)
        return when (val result = useCase(param = request)) {
            is Result.Error -> {
                LoadResult.Error(result.exception)
            }

            is Result.Loading -> {
                LoadResult.Error(AppException(message = "Something went wrong"))
            }

            is Result.Success -> {
                val data = result.data
                val nextKey = if (data.nextFlag)
                    pageIndex + parameters.limit
                else null
                // An empty or null list becomes an error, not an empty page, so loading stops
                // there with "No records found".
                if (data.passbookDetails.isNullOrEmpty()) {
                    LoadResult.Error(AppException(message = "No records found"))
                } else {
                    // Example with limit 20: key 40 gives prevKey 20 and, when nextFlag is set,
                    // nextKey 60.
                    LoadResult.Page(
                        data = data.passbookDetails ?: emptyList(),
                        prevKey = if (pageIndex == 0) null else pageIndex - parameters.limit,
                        nextKey = nextKey
                    )
                }
            }
        }
    }
}
