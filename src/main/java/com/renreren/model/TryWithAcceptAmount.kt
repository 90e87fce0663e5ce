/*
 * Carries a Gson-parsed response with status and respcode, optional amount data, and the
 * beneficiary's bank type, transfer mode and mobile details.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Only amountData is declared nullable. No property has a default, so a key missing from the JSON
 * still leaves its non-null property null.
 */
data class TryWithAcceptAmount(
    @SerializedName("amountData")
    val amountData: AmountData?,
    @SerializedName("ma_beneficiaries_id")
    val maBeneficiariesId: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("sessionRQ")
    val sessionRQ: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("transfer_mode")
    val transferMode: String,
    @SerializedName("ma_bank_type_id")
    val maBankTypeId: Int,
    @SerializedName("uic")
    val uic: String,
    @SerializedName("isBeneMobileMandatory")
    val isBeneMobileMandatory: Boolean

)
