/*
 * Holds the display fields for one history row. When the transaction type is absent, module falls
 * back to TransactionModule.UNKNOWN.
 */
package app.transaction

import com.renreren.model.TransactionModule

data class UiTransactionData(
    val id: Int,
    val title: String,
    val amount: String,
    val date: String,
    val status: String,
    val transactionId: String,
    val module: TransactionModule,
    val receiptFlag: String
)
