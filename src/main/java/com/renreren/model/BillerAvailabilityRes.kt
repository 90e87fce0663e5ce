/*
 * Gson model for the result of a biller availability check.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * billerDetails is nullable, so a response without that object still yields respcode and status.
 */
data class BillerAvailabilityRes(
    @SerializedName("message")
    val message: String,
    @SerializedName("billerDetails")
    val billerDetails: BillerDetails?,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int
)
