package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as b_2

/**
 * circle and circleId are the only nullable fields. Code reading them must handle null, and
 * amountValidation is a String, not a number.
 */
data class OperatorDetails(
    @b_2("biller_master_id")
    val billerMasterId: Int,

    @b_2("circle")
    val circle: String?,

    @b_2("circleid")
    val circleId: Int?,

    @b_2("logo_url")
    val logoUrl: String,

    @b_2("message")
    val message: String,

    @b_2("mobile")
    val mobile: String,

    @b_2("opid")
    val operatorId: Int,

    @b_2("opname")
    val operatorName: String,

    @b_2("paymentamount_validation")
    val amountValidation: String,

    @b_2("status_id")
    val statusId: Int
)
