package com.renreren.shared.domain.dmt

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.Branch
import com.renreren.model.BranchListPayload
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

private const val STARTING_PAGE_INDEX = 0

/**
 * This class is responsible for retrieving the data from the page source.
 * */
class BranchListSource(
  private val parameters: BranchListPayload, private val useCase: BranchListUseCase
) : PagingSource<Int, Branch>() {

  /**
   * Keys are offsets. Example: with limit 20, a page whose prevKey is 20 or whose nextKey is 60
   * refreshes from 40.
   */
  override fun getRefreshKey(state: PagingState<Int, Branch>): Int? {
    return state.anchorPosition?.let { anchorPosition ->
      state.closestPageToPosition(anchorPosition)?.prevKey?.plus(parameters.limit) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(
        parameters.limit
      )
    }
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Branch> {
    val page = params.key ?: STARTING_PAGE_INDEX
    val offset = page
    // The payload object is shared, so it is copied with this load's offset before the
    // request.
    val request = parameters.copy(offset = offset)
    return when (val result = useCase(request)) {
      is Result.Success -> {
        // With limit 10 and total 45, offset 20 gives nextKey 30, and offset 40 gives none because
        // 50 exceeds 45.
        LoadResult.Page(
          data = result.data.branchList?.map {
            with(it) {
              Branch(
                address,
                branch,
                centre,
                district,
                ifsc
              )
            }
          } ?: emptyList(),
          // prevKey is null on the first page, otherwise the current offset minus limit
          prevKey = if (page == STARTING_PAGE_INDEX) null else page - parameters.limit,
          // nextKey is null once offset plus limit exceeds the total results, otherwise offset plus limit
          nextKey = if (parameters.limit + offset > result.data.total) null else parameters.limit + offset
        )
      }

      is Result.Error -> {
        // A failed request is reported to paging as an error, so it can be shown and retried.
        LoadResult.Error(
          AppException("Something went wrong")
        )
      }

      is Result.Loading -> {
        LoadResult.Error(
          AppException("Something went wrong")
        )
      }
    }
  }
}
