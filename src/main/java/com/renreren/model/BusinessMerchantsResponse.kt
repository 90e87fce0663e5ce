package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps a single BusinessMerchants; respcode and status are plain non-null Strings.
 */
data class BusinessMerchantsResponse(
    @b_2("merchants")
    val merchants: BusinessMerchants,
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val respcode: String,
    @b_2("status")
    val status: String
)
