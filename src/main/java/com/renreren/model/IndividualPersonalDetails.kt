/*
 * Outer response wrapper holding status, message and a data layer that cannot be null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class IndividualPersonalDetails(
    @SerializedName("data") val data: IndividualPersonalData,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
