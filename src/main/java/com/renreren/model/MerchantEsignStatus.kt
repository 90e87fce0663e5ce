/*
 * Status response envelope: status and message strings wrapping a MerchantEsignStatusData object
 * under the data key.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class MerchantEsignStatus(
    @SerializedName("data")
    val `data`: MerchantEsignStatusData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
