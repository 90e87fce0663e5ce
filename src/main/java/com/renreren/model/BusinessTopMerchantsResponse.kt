package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list type is non-null, yet nothing here stops it being empty.
 */
data class BusinessTopMerchantsResponse(
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val respcode: String,
    @b_2("status")
    val status: String,
    @b_2("topMerchantsList")
    val topMerchantsList: List<BusinessTopMerchants>
)
