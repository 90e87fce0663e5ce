package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * mobileNo is a Long here, while MobileNumberPayload keeps it as a String.
 */
data class MerchantEsignPayload (
    @b_2("doclink") val docLink: String,
    @b_2("docrefid") val docRefId: String,
    @b_2("email") val email: String,
    @b_2("first_name") val firstName: String,
    @b_2("last_name") val lastName: String,
    @b_2("mobile_no") val mobileNo: Long
) {}
