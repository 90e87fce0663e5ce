/*
 * Maps a bullion-rate response through Gson keys; "respcode" fills responseCode, and
 * bullionRateDetails is the only nullable field.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BullionDetails(
    @SerializedName("status") val status: Int,
    @SerializedName("respcode") val responseCode: Int,
    @SerializedName("message") val message: String,
    @SerializedName("bullionRateDetails") val bullionRateDetails: BullionRateDetails?
)
