/*
 * Filters for one history query; offset starts at 0, and each load sets it through copy.
 */
package retailer.history

data class DrateVanPayload(
    val dateFrom: String,
    val dateTo: String,
    var offset: Int = 0,
    val distributorList: String? = null,
    val retailerList: String? = null,
    val beneAccountName: String? = null,
    val beneAccountNumber: String? = null,
    val mobileNumber: String? = null,
)
