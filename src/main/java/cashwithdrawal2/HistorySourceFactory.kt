/*
 * Supplies a new CashWithdrawalHistorySource on every call, because an invalidated PagingSource
 * cannot be reused by the pager.
 */
package cashwithdrawal2

import com.renreren.model.WithdrawalHistoryItem as WithdrawalHistoryData
import androidx.paging.PagingSource

import com.renreren.model.CashWithdrawalHistoryPayload

class HistorySourceFactory(private val holder: HistoryUseCaseHolder, private val parameters: CashWithdrawalHistoryPayload) : () -> PagingSource<Int, WithdrawalHistoryData> by {
    /**
     * The use case is read from the holder at each call, while the payload is fixed for the
     * factory's lifetime.
     */
    CashWithdrawalHistorySource(holder.useCase, parameters)
}
