package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * dtMid is a Long while status is an Int.
 */
data class DistributerDetails(
    @b_2("message") val message: String,
    @b_2("status") val status: Int,
    @b_2("dt_username") val dtUsername: String,
    @b_2("dt_mid") val dtMid: Long,
    @b_2("dt_name") val dtName: String,
    @b_2("dt_company") val dtCompany: String,
    @b_2("dt_mobile") val dtMobile: String
)
