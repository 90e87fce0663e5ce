/*
 * Loads bank pages for the Paging library, using row offsets as page keys. Each load copies the
 * stored payload with the key as its offset and calls BankListUseCase2. The response total decides
 * whether a next page exists, and the key is stepped back to find the previous page. A use-case
 * error ends paging with an empty page, while Loading is reported as a paging error.
 */
package app.lead.branch

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.Bank
import com.renreren.model.BankListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class BankListPagingSource(
    private val parameters: BankListPayload,
    private val useCase: BankListUseCase2,
) : PagingSource<Int, Bank>() {

    /**
     * Uses the page nearest the anchor to get that page's own offset: prevKey plus limit, or
     * nextKey minus limit when there is no previous key.
     */
    override fun getRefreshKey(state: PagingState<Int, Bank>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(parameters.limit)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(parameters.limit)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Bank> {
        // A null key means the first load, so it starts at offset 0.
        val pageIndex = params.key ?: 0

        val request = parameters.copy(offset = pageIndex)

        return when (val result = useCase.invoke(request)) {
            is Result.Success -> {

                // A missing total becomes -1, so any offset plus limit exceeds it and no next page
                // is requested.
                val total = result.data.total ?: -1

                // With limit 20 and total 55, offset 20 gives next key 40, but offset 40 gives 60
                // > 55, which ends paging.
                val nextKey =
                    if (((pageIndex) + parameters.limit) > total) null else pageIndex + parameters.limit
                LoadResult.Page(
                    data = result.data.bankList?.filterNotNull()?.map {
                        Bank(
                            bankName = it.bankName,
                            defaultBranch = it.defaultBranch,
                            defaultIfsc = it.defaultIfsc,
                            maBankMasterId = it.maBankMasterId,
                        )
                    } ?: emptyList(),
                    prevKey = if (pageIndex == 0) {
                        null
                    } else {
                        pageIndex - parameters.limit
                    },
                    nextKey = nextKey,
                )
            }

            is Result.Error -> {
                // Errors become an empty page with no keys rather than LoadResult.Error, so the
                // list just stops.
                LoadResult.Page(
                    data = emptyList(), prevKey = null, nextKey = null
                )
            }

            is Result.Loading -> LoadResult.Error(AppException("Something went wrong"))
        }
    }
}
