/*
 * Holds the filters for one history page request. Null or empty filters are omitted from the
 * query, and offset selects the page.
 */
package app.transaction

data class TransactionHistoryPayload(
    val fromDate: String,
    val toDate: String,
    val phone: String? = null,
    val transactionId: String? = null,
    val accountNumber: String? = null,
    val beneficiary: String? = null,
    var transactionType: String? = null,
    var transactionStatus: String? = null,
    var offset: Int = 0
)
