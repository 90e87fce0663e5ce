/*
 * Loads status chips for a transaction and exposes them as a StateFlow.
 */
package app.transaction.status

import kotlinx.coroutines.flow.StateFlow
import app.widget.ChipItem

interface TransactionStatusDelegate {
    suspend fun getTransactionStatus(connvTxnId: String)
    val statusList: StateFlow<List<ChipItem>>
}
