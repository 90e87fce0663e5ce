/*
 * Holds the nullable values sent to create one khata transaction, so every field may be left as
 * null.
 */
package com.renreren.model

data class CreateKhataTxnPayload(
    val maUserId: Int?,
    val userId: Int?,

    val uuId: String?,
    val amount: String?,
    val maKbAccountMasterId: Int?,
    val transactionDate: String?,
    val creditType: String?,
    val description: String?,
    val attachment: String?,
    val uploadId: Int?
)
