/*
 * Loads branch pages for the Paging library, using row offsets as keys. Each load copies the
 * stored payload with the key as its offset and calls LeadBranchListUseCase. The response total
 * decides whether a next page exists, and each row is mapped into a Branch. A use-case error ends
 * paging with an empty page, while Loading is reported as a paging error.
 */
package app.lead.branch

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.Branch
import com.renreren.model.BranchListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

class BranchListPagingSource(
    private val parameters: BranchListPayload,
    private val useCase: LeadBranchListUseCase,
) : PagingSource<Int, Branch>() {

    /**
     * Gets the offset of the page nearest the anchor from either of its neighbour keys.
     */
    override fun getRefreshKey(state: PagingState<Int, Branch>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(parameters.limit)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(parameters.limit)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Branch> {
        // A null key means the first load, so it starts at offset 0.
        val pageIndex = params.key ?: 0

        val request = parameters.copy(offset = pageIndex)

        return when (val result = useCase.invoke(request)) {
            is Result.Success -> {
                val total = result.data.total
                // With limit 10 and total 25, offset 10 gives next key 20, and offset 20 gives 30
                // > 25, so paging stops there.
                val nextKey =
                    if (((pageIndex) + parameters.limit) > total) null else pageIndex + parameters.limit
                LoadResult.Page(
                    data = result.data.branchList?.map { branch ->
                        Branch(
                            address = branch.address, ifsc = branch.ifsc,
                            centre = branch.centre,
                            district = branch.district,
                            branch = branch.branch
                        )
                    } ?: emptyList(),
                    prevKey = if (pageIndex == 0) {
                        null
                    } else {
                        pageIndex - parameters.limit
                    },
                    nextKey = nextKey
                )
            }

            is Result.Error -> {
                // Errors become an empty page with no keys, which stops loading instead of showing
                // an error state.
                LoadResult.Page(
                    data = emptyList(), prevKey = null, nextKey = null
                )
            }

            is Result.Loading -> LoadResult.Error(AppException("Something went wrong"))
        }
    }
}
