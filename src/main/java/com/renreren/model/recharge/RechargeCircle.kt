/*
 * Holds a circle lookup response parsed by Gson; the respcode key maps to responseCode, and
 * circleDetailsList is nullable.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

data class RechargeCircle (
    @SerializedName("status") val status : Int,
    @SerializedName("respcode") val responseCode : Int,
    @SerializedName("message") val message : String,
    @SerializedName("circles") val circleDetailsList : List<CircleDetails>?
)
