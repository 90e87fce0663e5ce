/*
 * Gson envelope that carries the topMerchantsList of BusinessTopMerchants rows alongside the
 * status, respcode and message.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BusinessTopMerchantsResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("topMerchantsList")
    val topMerchantsList: List<BusinessTopMerchants>
)
