/*
 * Feeds paged credit history to the Paging library, using item offsets as keys. Each load copies
 * the stored payload with the key as its offset, runs the history use case and maps the Result to
 * a page or a load error.
 */
package app.credit

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.CreditHistoryPayload
import com.renreren.model.HistoryData
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class CreditHistorySource(
    private val parameters: CreditHistoryPayload,
    private val useCase: CreditLedgerHistoryUseCase,
) : PagingSource<Int, HistoryData>() {

    // Keys are item offsets that step by 10 per page.
    override fun getRefreshKey(state: PagingState<Int, HistoryData>): Int? {
        // Recovers the offset of the page nearest the anchor: a prevKey of 20 gives 30, and
        // failing that a nextKey of 40 also gives 30.
        return state.anchorPosition?.let { anchorPage ->
            state.closestPageToPosition(anchorPage)?.prevKey?.plus(10)
                ?: state.closestPageToPosition(anchorPage)?.nextKey?.minus(10)
        }
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, HistoryData> {
        // A null key marks the first load, which starts at offset 0.
        val page = params.key ?: 0
        val request = parameters.copy(offset = page)
        return when (val response = useCase.invoke(request)) {
            is Result.Success -> {
                PagingSource.LoadResult.Page(
                    data = response.data.historyData,
                    prevKey = if (page == 0) null else page - 10,
                    nextKey = if (response.data.nextFlag) page + 10 else null
                )
            }
            is Result.Error -> PagingSource.LoadResult.Error(response.exception)
            is Result.Loading -> PagingSource.LoadResult.Error(AppException("Something went wrong"))
        }
    }
}
