/*
 * Pages transaction history for Paging by calling the list use case with the shared payload at
 * offsets that step by 10. Each returned transaction is mapped to UiTransactionData. Keys are row
 * offsets, not page numbers.
 */
package app.transaction

import com.renreren.model.TransactionModule
import com.renreren.shared.result.AppException
import com.renreren.shared.result.Result
import androidx.paging.PagingSource
import androidx.paging.PagingState

class TransactionHistorySource(
    private val parameters: TransactionHistoryPayload,
    private val useCase: TransactionHistoryListUseCase,
) : PagingSource<Int, UiTransactionData>() {

    /**
     * Returns the offset of the page nearest the anchor, using its prevKey plus 10 or else its
     * nextKey minus 10. For example, a page at 20 has prevKey 10 or nextKey 30, and both give 20.
     */
    override fun getRefreshKey(state: PagingState<Int, UiTransactionData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(10) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(10)
        }
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, UiTransactionData> {
        val nextPageNumber = (params.key ?: 0)
        // The payload instance is shared across loads, so the offset goes on a copy made for each
        // call.
        val request = parameters.copy(offset = nextPageNumber)

        return when (val response = useCase.invoke(request)) {
            is Result.Success -> {

                // Another page exists only when the server sets nextFlag, and a null key stops
                // appending.
                val nextKey = if (response.data.nextFlag) nextPageNumber + 10 else null
                // prevKey is null at offset 0 and otherwise the offset 10 lower, so 20 gives 10.
                PagingSource.LoadResult.Page(
                    response.data.transactionList.map {   // Converting Transaction list to UI TransactionData
                        UiTransactionData(
                            it.transactionMasterId,
                            it.bankName,
                            it.amount,
                            it.addedOn,
                            it.transactionStatus,
                            it.aggregatorOrderId,
                            it.transactionType ?: TransactionModule.UNKNOWN,
                            it.receiptFlag,
                        )
                    },
                    if (nextPageNumber == 0) null else nextPageNumber - 10,
                    nextKey
                )
            }
            is Result.Error -> PagingSource.LoadResult.Error(response.exception)
            is Result.Loading -> PagingSource.LoadResult.Error(AppException("Something went wrong"))
        }
    }
}
