/*
 * Immutable holder for eight non-null fields, compared and copied by value as a data class.
 */
package com.renreren.model

data class DeleteBankSideBenePayload(
    val mid: Int,
    val userId: Int,
    val mobileNumber: String,
    val uic: String,
    val sessionRQ: String,
    val accountNumber: String,
    val ifscCode: String,
    val beneficiaryId: String,
)
