/*
 * Loads the khata list page by page for Paging, using offsets. Each load copies the shared payload
 * with the page key as its offset and calls the use case. It turns the returned Result into a page
 * whose previous and next keys move by the payload's limit. The refresh key comes from the page
 * nearest the anchor.
 */
package khata.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.KhataListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class KhataListSource(
    private val parameters: KhataListPayload,
    private val useCase: KhataListUseCase
): PagingSource<Int, Any>() {
    // Offset of the page closest to the anchor position
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // With a limit of 20, a nearby page whose prevKey is 20 gives 40. A first page has no
        // prevKey, so its nextKey of 20 gives 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(parameters.limit)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(parameters.limit)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // The first load has no key, so it starts at offset 0.
        val position = params.key ?: 0
        // The offset goes on a copy of the shared payload, since the use case reads it from there.
        val request = parameters.copy(offset = position)

        val result = useCase(request)

        return when (result) {
            is Result.Success -> {
                // If nextFlag is false, appending stops. Otherwise, with position 40 and limit 20,
                // the next key is 60.
                val nextPage =
                    if (!result.data.nextFlag) null else position + parameters.limit
                // A success with no khatadata list is still reported as an error.
                val list = result.data.khatadata
                    ?: return LoadResult.Error(AppException("No records found"))
                // Offset 0 has no previous page. With position 40 and limit 20, the previous key
                // is 20.
                val prevPage = if (position == 0) null else position -parameters.limit
                LoadResult.Page(list, prevPage, nextPage)
            }
            is Result.Error -> LoadResult.Error(result.exception)
            is Result.Loading -> LoadResult.Error(AppException("Something went wrong"))
        }
    }
}
