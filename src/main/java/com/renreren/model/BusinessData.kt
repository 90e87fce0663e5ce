/*
 * Pairs the BusinessDetails object read from the business_details JSON key with a message string.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BusinessData(
    @SerializedName("business_details") val businessDetails: BusinessDetails,
    @SerializedName("message") val message: String,
)
