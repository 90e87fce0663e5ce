/*
 * Fields for a payment-start request with no SerializedName annotations, so JSON keys follow the
 * property names; only amount has a default, an empty string.
 */
package com.renreren.model

data class InitPaymentPayload(
    val userId: Int,
    val mid: Int,
    val actionType: String,
    val amount: String = "",
    val transactionType: String,
    val orderId: String,
    val makePaymentParams: String,
    val utilityId: String,
    val providerId: String,
    val mobileNumber: String,
    val billMasterId: String,
)
