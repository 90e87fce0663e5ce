/*
 * Holds filters for a retailer transaction list request plus the paging fields offset and limit.
 * Because those two are declared in the body, the generated copy and componentN functions ignore
 * them. The hand-written toString, equals and hashCode include them, so payloads that differ only
 * in offset are unequal.
 */
package app.transaction

data class RetailerTransactionPayload constructor(

    val dateFrom: String?,
    val dateTo: String?,
    val distributorId: Int?,
    val retailerId: String?,
    val userId: Int?,

    ) {
     /**
      * Mutable, and set by the list source before each load. copy() resets it to 0.
      */
     var offset: Int = 0
    /**
     * Fixed page size, also used as the step between paging keys.
     */
    val limit: Int = 10

    override fun toString(): String {
        return "RetailerTransactionPayload(dateFrom=$dateFrom, dateTo=$dateTo, distributorId=$distributorId, " +
                "offset=$offset, limit=$limit, retailerId=$retailerId, userId=$userId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetailerTransactionPayload) return false
        if (dateFrom != other.dateFrom) return false
        if (dateTo != other.dateTo) return false
        if (distributorId != other.distributorId) return false
        if (offset != other.offset) return false
        if (limit != other.limit) return false
        if (retailerId != other.retailerId) return false
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = dateFrom?.hashCode() ?: 0
        result = 31 * result + (dateTo?.hashCode() ?: 0)
        result = 31 * result + (distributorId?.hashCode() ?: 0)
        result = 31 * result + offset
        result = 31 * result + limit
        result = 31 * result + (retailerId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

}
