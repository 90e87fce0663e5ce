/*
 * Holds user ids plus optional type, mobile, circle and operator values for a plans request.
 */
package recharge

data class RechargePlansPayload(
    val mid: Int,
    val userId: Int,
    val type: String?,
    val mobile: String?,
    val circleId: Int?,
    val operatorId: Int?
)
