/*
 * Holds the fields of one transaction request as a plain data class with no logic.
 */
package com.renreren.model.aeps

/**
 * Every field is nullable. Only merchantPin, merchantUserName, merDom and privatekey are var, so
 * they can be set after construction. partnerBank defaults to an empty string, and userid is the
 * one Int field.
 */
data class DoTransactionPayload(
    val aggregatorOrderId: String?,
    val bankName: String?,
    val callType: String?,
    val captureResponse: String?,
    val cardnumberORUID: String?,
    val checksum: String?,
    val customerAadhaar: String?,
    val customerName: String?,
    val email: String?,
    val languageCode: String?,
    val latitude: String?,
    val longitude: String?,
    val maUserId: String?,
    var merchantPin: String?,
    var merchantUserName: String?,
    var merDom: String?,
    val mobileNumber: String?,
    val mobileNumberOne: String?,
    val paymentType: String?,
    var privatekey: String?,
    val remarks: String?,
    val requestRemarks: String?,
    val subMerchantId: String?,
    val timestamp: String?,
    val transactionType: String?,
    val amount: String?,
    val partnerBank: String? = "",
    val userid: Int?
)
