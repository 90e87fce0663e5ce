/*
 * Carries one bill payment request: the var fields (user ids, customer, bill, amount, pin) can be
 * reassigned after construction, while the provider, utility, action and request id fields stay
 * fixed once set.
 */
package com.renreren.model.recharge

/**
 * billId has no default, so callers must always pass it, even as null, unlike the other trailing
 * nullable fields, which default to null.
 */
data class PointBankPaymentPayload(
    var maUserId: String,
    var userId: String,
    val aggregatorOrderId : String?,

    val transactionType : String,
    val remarks : String,
    val mobileNumber : String?,
    val providerId : Int,
    val providerName : String,
    val utilityId : Int,
    val utilityName : String,
    val actionType : String,
    val makePaymentRequestId : Int,


    var customerName: String? = null,
    var customerNumber: String? = null,
    var billId: String?,
    var amount: String? = null,
    var securityPin: String? = null,
)
