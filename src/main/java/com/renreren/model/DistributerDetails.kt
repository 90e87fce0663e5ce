/*
 * Gson fills message, status and five dt_-prefixed keys; dt_mid is read as a Long, unlike the Int
 * ids in the payload classes.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class DistributerDetails(
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int,
    @SerializedName("dt_username") val dtUsername: String,
    @SerializedName("dt_mid") val dtMid: Long,
    @SerializedName("dt_name") val dtName: String,
    @SerializedName("dt_company") val dtCompany: String,
    @SerializedName("dt_mobile") val dtMobile: String
)
