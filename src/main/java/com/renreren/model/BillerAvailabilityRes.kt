package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * billerDetails may be null. Its status is a String, while this status is an Int.
 */
data class BillerAvailabilityRes(
    @b_2("message")
    val message: String,
    @b_2("billerDetails")
    val billerDetails: BillerDetails?,
    @b_2("respcode")
    val respcode: Int,
    @b_2("status")
    val status: Int
)
