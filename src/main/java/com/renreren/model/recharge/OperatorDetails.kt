/*
 * Describes one operator as Gson reads it from JSON, renaming keys such as opid and opname to
 * operatorId and operatorName.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

/**
 * Only circle and circleId are typed nullable; paymentamount_validation arrives as a plain string
 * held in amountValidation.
 */
data class OperatorDetails(
    @SerializedName("biller_master_id")
    val billerMasterId: Int,

    @SerializedName("circle")
    val circle: String?,

    @SerializedName("circleid")
    val circleId: Int?,

    @SerializedName("logo_url")
    val logoUrl: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("mobile")
    val mobile: String,

    @SerializedName("opid")
    val operatorId: Int,

    @SerializedName("opname")
    val operatorName: String,

    @SerializedName("paymentamount_validation")
    val amountValidation: String,

    @SerializedName("status_id")
    val statusId: Int
)
