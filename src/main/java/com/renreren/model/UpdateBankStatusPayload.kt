/*
 * Carries two numeric user ids and a text bank id for a bank status update.
 */
package com.renreren.model

data class UpdateBankStatusPayload(
    val maUserId: Int,
    val userId: Int,
    val bankId: String
)
