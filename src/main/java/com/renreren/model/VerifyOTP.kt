/*
 * Holds an OTP verification reply carrying user status, order ID and a nested ExtCustomerDetails
 * object.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * The JSON keys respcode and orderid are renamed to responseCode and orderId; the others keep
 * their key names.
 */
data class VerifyOTP(
    @field:SerializedKey("status") val status: Int,
    @field:SerializedKey("respcode") val responseCode: Int,
    @field:SerializedKey("message") val message: String,
    @field:SerializedKey("userStatus") val userStatus: String,
    @field:SerializedKey("orderid") val orderId: String,
    @field:SerializedKey("customerDetails") val customerDetails: ExtCustomerDetails
)
