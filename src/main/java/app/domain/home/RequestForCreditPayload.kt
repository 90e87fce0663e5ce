/*
 * Carries the fields of a credit request, whose status defaults to PENDING.
 */
package app.domain.home

data class RequestForCreditPayload(
    val mid: Int,
    val userId: Int,
    val amountRequested: String?,
    val userType: String?,
    val creditRequestStatus: String? = "PENDING",
    val requestTo: String?,
)
