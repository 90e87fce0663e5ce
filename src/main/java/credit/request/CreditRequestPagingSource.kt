/*
 * Loads pages of credit requests for Jetpack Paging, using an integer offset as the page key and
 * stepping it by 10. Each load copies the payload with the key as its offset, calls the use case
 * and maps its Success, Error or Loading result to a Page or an Error.
 */
package credit.request

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.renreren.model.CreditRequestListItem
import com.renreren.model.GetCreditRequestListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class CreditRequestPagingSource(
    private val payload: GetCreditRequestListPayload,
    private val useCase: GetCreditRequestListUseCase
) : PagingSource<Int, CreditRequestListItem>() {
    override fun getRefreshKey(state: PagingState<Int, CreditRequestListItem>): Int? {
        // The refresh key is the offset of the page nearest the anchor, taken from its prevKey
        // plus 10 or its nextKey minus 10; for example, prevKey 20 gives 30. It is null when there
        // is no anchor.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(10)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(10)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CreditRequestListItem> {
        // The first load has no key and starts at offset 0.
        val page = params.key ?: 0
        // Each load writes its key into a copy of this source's payload, so the request
        // carries the page's offset.
        val request = payload.copy(offset = page)
        return when (val response = useCase(request)) {
            is Result.Success -> {
                val nextKey =
                    if (response.data.nextFlag) {
                        // The next offset always moves by 10, however many items came back.
                        page + 10
                    } else {  //next flag was false
                        null
                    }
                val list = response.data.requestList.map { it }
                // Offset 0 has no previous page, and offset 30 gives a previous key of 20.
                val prevKey = if (page != 0) page - 10 else null
                LoadResult.Page(
                    data = list,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }
            is Result.Error -> {
                LoadResult.Error(response.exception)
            }
            is Result.Loading -> {
                // A Loading result is reported as an error, so paging shows a failure instead of
                // waiting.
                LoadResult.Error(AppException("Something went wrong"))
            }
        }
    }
}
