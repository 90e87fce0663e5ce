/*
 * Describes one biller as Gson reads it from JSON, mapping mostly upper-case keys, plus lower-case
 * opid, register, instant and recharge, onto Kotlin property names. Flag-like values such as
 * STATUS, ISBILLERBBPS, PARTIAL_PAY and ONLINE_VALIDATION are nullable strings, not booleans.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as JsonName

/**
 * billerMasterId, opId and billerName are declared non-null; the three lists register, instant and
 * recharge are nullable and share the element type RegisterDetails.
 */
data class BillerDetails(

    @JsonName("BILLER_MASTER_ID")
    val billerMasterId: Int,

    @JsonName("opid")
    val opId: Int,

    @JsonName("BILLER_CATEGORY")
    val category: String?,

    @JsonName("BILLER_SUB_CATEGORY")
    val subCategory: String?,

    @JsonName("BILLER_NAME")
    val billerName: String,

    @JsonName("BILLER_LOGO")
    val logo: String?,

    @JsonName("BILLER_BILL_COPY")
    val billCopy: String?,

    @JsonName("BBPS_GATEWAY_ID")
    val gateWayId: String?,

    @JsonName("STATUS")
    val status: String?,

    @JsonName("register")
    val registerDetails: List<RegisterDetails>?,

    @JsonName("instant")
    val instant: List<RegisterDetails>?,

    @JsonName("recharge")
    val recharge: List<RegisterDetails>?,


    @JsonName("PAY_AFTER_DUEDATE")
    val payAfterDueDate: String?,
    @JsonName("ISBILLERBBPS")
    val isBillerBBPS: String?,
    @JsonName("ONLINE_VALIDATION")
    val onlineValidation: String?,
    @JsonName("PAYMENTAMOUNT_VALIDATION")
    val amountValidation: String?,
    @JsonName("PARTIAL_PAY")
    val partialPay: String?,
    @JsonName("BILLER_TYPE")
    val billerType: String?,
    @JsonName("PAYMENT_METHODS")
    val paymentMethod: String?,
    @JsonName("BILLER_RECHARGE_TYPE")
    val rechargeType: String?
)
