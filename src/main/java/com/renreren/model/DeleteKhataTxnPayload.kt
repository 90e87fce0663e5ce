/*
 * Carries four nullable identifiers, so any of them can be left unset.
 */
package com.renreren.model

data class DeleteKhataTxnPayload(
    val maUserId: Int?,
    val userId: Int?,
    val uuId: String?,
    val maKkbTransactionMasterId: Int?,
)
