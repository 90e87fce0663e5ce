/*
 * Carries the values for a transfer request as strings and ints. Seven string fields have no
 * default and must be given when it is built.
 */
package com.renreren.model

/**
 * mid, userId, maBeneficiariesId, pin, transactionId and beneMobileNumber are var, so they can be
 * set after construction.
 */
data class DmtTransferCommonPayload(
    var mid: Int = 0,
    var userId: Int = 0,
    val aggregatorOrderId: String,
    val amount: String,
    val uic: String,
    val mobileNumber: String,
    var maBeneficiariesId: String?="",
    val transferMode: String,
    val sessionRQ: String,
    val maBankTypeId: String,
    val transactionCharges: String="",
    val transferList: String="",
    var pin: String? = "",
    var transactionId: String? = "",
    var beneMobileNumber: String? = "")
