/*
 * Reply pairing AmountData with a message, integer respcode and status, and a mandatory
 * beneficiary mobile flag.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * amountData has no default, so there is no no-arg constructor; Gson then bypasses these defaults,
 * and missing keys leave null, 0 or false.
 */
data class AcceptAmount(
    @SerializedName("amountData")
    var amountData: AmountData,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("respcode")
    var respcode: Int = 0,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("isBeneMobileMandatory")
    var isBeneMobileMandatory: Boolean = false
)
