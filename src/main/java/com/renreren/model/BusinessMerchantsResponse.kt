/*
 * Gson envelope that wraps one BusinessMerchants object with the response's status, respcode and
 * message.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BusinessMerchantsResponse(
    @SerializedName("merchants")
    val merchants: BusinessMerchants,
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: String,
    @SerializedName("status")
    val status: String
)
