/*
 * Carries nullable user ids plus an account master id for a balance request.
 */
package com.renreren.model

data class KhataBalancePayload(
    val maUserId: Int?,
    val userId: Int?,
    val maKbAccountMasterId:Int?
)
