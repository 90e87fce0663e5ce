/*
 * Gson maps a JSON reply holding a URL under the key kycUrl, a message and two integer codes onto
 * this immutable class.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class GenerateKYCRegistrationLink(
    @field:SerializedName("kycUrl") val kycUrl: String,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("respcode") val respcode: Int,
    @field:SerializedName("status") val status: Int
)
