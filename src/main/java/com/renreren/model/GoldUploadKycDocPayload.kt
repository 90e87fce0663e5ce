/*
 * Immutable payload for one KYC document upload; every String field may be null, but isConsentForm
 * must always be given.
 */
package com.renreren.model

data class GoldUploadKycDocPayload(
    val mid: Int,
    val userId: Int,
    val filepath: String?,
    val customerName: String?,
    val extCustomerId: String?,
    val documentId: String?,
    val documentType: String?,
    val isConsentForm: Boolean
)
