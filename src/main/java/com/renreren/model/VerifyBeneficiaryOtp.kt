/*
 * Holds the reply to a beneficiary OTP check, including the returned beneficiary list.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * Every property has a default, so Kotlin adds a no-argument constructor and Gson keeps these
 * defaults for keys absent from the JSON.
 */
data class VerifyBeneficiaryOtp(

    @field:SerializedKey("beneficiary_list")
    var beneficiaryList: List<GetBeneficiary> = emptyList(),

    @field:SerializedKey("message")
    var message: String = "",

    @field:SerializedKey("respcode")
    var respcode: Int = 0,

    @field:SerializedKey("status")
    var status: Int = 0
)
