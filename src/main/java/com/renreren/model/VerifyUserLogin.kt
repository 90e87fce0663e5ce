/*
 * Holds a login verification reply with order ID, numeric device ID and nested
 * UserCredentialsData.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * deviceid is decoded as an Int, so a non-numeric value under that key makes Gson fail.
 */
data class VerifyUserLogin(
    @field:SerializedKey("message") val message: String,
    @field:SerializedKey("respcode") val respcode: Int,
    @field:SerializedKey("status") val status: Int,
    @field:SerializedKey("orderid") val orderId: String,
    @field:SerializedKey("deviceid") val deviceId: Int,
    @field:SerializedKey("data") val data: UserCredentialsData
)
