/*
 * Maps one bank record from JSON, renaming keys such as bank_logo to bankLogo; Gson fills fields
 * reflectively, so a missing key can leave a non-null field null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BeneVerifyBank(
    @SerializedName("bank_logo")
    val bankLogo: String,
    @SerializedName("bank_name")
    val bankName: String,
    @SerializedName("bankRegisterStatus")
    val bankRegisterStatus: String,
    @SerializedName("ma_bank_on_boarding_id")
    val maBankOnBoardingId: Int,
    @SerializedName("isBeneMobileMandatory")
    val isBeneMobileMandatory: Boolean
)
