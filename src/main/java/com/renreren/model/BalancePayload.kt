/*
 * Groups two optional user ids and a nullable balance flag.
 */
package com.renreren.model

data class BalancePayload(
    val maUserId: Int?,
    val userId: Int?,
    val balanceFlag: String?
)
