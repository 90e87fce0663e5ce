/*
 * Display row built by DrateVanSource; transactionId holds the aggregator order id.
 */
package retailer.history

data class UiDrateVanData(
    val transactionId: String,
    val status: String,
    val amount: String,
    val commissionAmount: String,
    val mobileNumber: String,
    val type: String,
    val date: String
)
