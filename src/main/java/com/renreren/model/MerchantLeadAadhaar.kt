/*
 * Response envelope with status and message strings that wraps an AadhaarNumber object under the
 * data key.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class MerchantLeadAadhaar(
    @SerializedName("data")
    val `data`: AadhaarNumber,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
