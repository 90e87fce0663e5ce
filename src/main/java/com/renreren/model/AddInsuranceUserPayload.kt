/*
 * Groups eight insurance-user fields into one record; each one must be supplied, and only cat may
 * be null.
 */
package com.renreren.model

data class AddInsuranceUserPayload(
    val companyId: String,
    val retailId: Int,
    val pMode: Int,
    val orderId: String,
    val userId: Int,
    val providerName: String,
    val cat: String?,
    val maUserId: Int,
)
