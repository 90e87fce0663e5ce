/*
 * Holds the values that CreateTransactionUseCase puts into its initiateTransaction query.
 */
package app.domain.home

data class CreateTransactionPayload(
    val userId: Int,
    val mid: Int,
    val orderNumber: String,
    val amount: String,
    val mobile: String,
    val transactionType: String,
    val remarks: String
)
