/*
 * Bundles the fields for editing one khata transaction; every field is nullable, so any may stay
 * unset.
 */
package com.renreren.model

data class EditKhataTxnPayload(
    val maUserId: Int?,
    val userId: Int?,
    val uuId: String?,
    val amount: String?,
    val maKbTransactionMasterId: Int?,
    val transactionDate: String?,
    val description: String?,
    val attachment: String?,
    val uploadId: Int?
)
