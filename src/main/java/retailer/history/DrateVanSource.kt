/*
 * Pages retailer transactions for the Paging library, using list offsets as keys. Each load copies
 * the shared filter payload with its key as offset, runs the list use case, and maps every
 * returned transaction to a UiDrateVanData row. A next key exists only while the server's nextFlag
 * is set, and the previous key steps back 10 until offset 0. Errors and loading results both end
 * the load as LoadResult.Error.
 */
package retailer.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class DrateVanSource(
    private val parameters: DrateVanPayload,
    private val useCase: DrateVanListUseCase
) : PagingSource<Int, UiDrateVanData>() {
    override fun getRefreshKey(state: PagingState<Int, UiDrateVanData>): Int? {
        // Uses the page nearest the anchor: its prevKey plus 10 gives that page's own offset, so
        // prevKey 20 gives 30; otherwise nextKey minus 10 does the same.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(10)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(10)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UiDrateVanData> {
        // Keys are offsets that advance by the page size of 10.
        val page = params.key ?: 0
        // The payload object is shared by every source, so each load copies it with its offset.
        val request = parameters.copy(offset = page)
        val response = useCase.invoke(request)
        return when (response) {
            is Result.Success -> {
                val nextKey = if (response.data.nextFlag) {
                    page + 10
                } else {
                    null
                }
                val items = response.data.transactionList.map { item ->
                    UiDrateVanData(
                        item.aggregatorOrderId,
                        item.transactionStatus,
                        item.amount,
                        item.commissionAmount,
                        item.mobileNumber,
                        item.transactionType,
                        item.addedon
                    )
                }
                LoadResult.Page(items, if (page == 0) null else page - 10, nextKey)
            }
            is Result.Error -> {
                LoadResult.Error(response.exception)
            }
            is Result.Loading -> {
                LoadResult.Error(AppException("Something went wrong"))
            }
        }
    }
}
