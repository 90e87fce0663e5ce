/*
 * Holds the fields of a credit request, each nullable so callers may leave any unset.
 */
package com.renreren.model

data class RequestForCreditPayload(
    val maUserId: Int?,
    val userId: Int?,
    val amountRequested: String?,
    val userType: String?,
    val creditRequestStatus: String?,
    val requestTo: String?
)
