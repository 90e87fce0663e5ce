/*
 * Offset-based Paging source for the bank list. Each key is a row offset that goes into the
 * payload copy sent to BankListUseCase. Keys step by the payload's limit, and the server's total
 * decides when paging stops.
 */
package com.renreren.shared.domain.dmt

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renreren.model.Bank
import com.renreren.model.BankListPayload
import com.renreren.model.BankListRes
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result

private const val STARTING_PAGE_INDEX = 0

class BankListSource(private val parameters: BankListPayload,
                     private val useCase: BankListUseCase
                     ):
    PagingSource<Int, Bank>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Bank> {
        // The first load has no key, so it starts at offset 0.
        val position = params.key?: STARTING_PAGE_INDEX
        // This copies the shared payload, because the use case reads the offset from the copy.
        val request = parameters.copy(offset = position)
        // Loading becomes LoadResult.Error. A failed call also becomes LoadResult.Error, so the list
        // shows an error state and can be retried.
        return when (val response = useCase.invoke(request)) {
            is Result.Success -> {
                // A missing total becomes -1. With a positive limit, the next offset then always
                // exceeds it, so only one page loads.
                val total = response.data.total?: -1
                val val_nextKey: Int?
                val nextKey = position + parameters.limit
                // Example with limit 10 and total 25: offset 0 gives next key 10, offset 10 gives
                // 20, and offset 20 gives 30. Since 30 is above 25, that page is the last.
                if (nextKey > total) {
                    val_nextKey = null
                } else {
                    val_nextKey = nextKey
                }
                LoadResult.Page(
                    response.data.bankList?.filterNotNull()?.map {
                        Bank(
                            bankName = it.bankName, defaultBranch =  it.defaultBranch,
                            defaultIfsc = it.defaultIfsc, maBankMasterId =  it.maBankMasterId)
                    } ?: emptyList(), prevKey =  if (position == STARTING_PAGE_INDEX) null else position -
                            parameters.limit, nextKey =  val_nextKey)
            }
            is Result.Loading -> LoadResult.Error(AppException("Something went wrong"))
            is Result.Error -> LoadResult.Error(AppException("Something went wrong"))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Bank>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // This recovers the anchor page's own offset. A page at offset 20 with limit 10 has
            // prevKey 10, so 10 + 10 gives 20. If there is no prevKey, the page's nextKey minus
            // the limit is used.
            anchorPage?.prevKey?.plus(parameters.limit) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(parameters.limit)
        }
    }
}
