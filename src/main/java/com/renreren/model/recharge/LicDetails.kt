/*
 * Holds the insurance detail fields from a JSON reply; Gson maps the key respcode to the property
 * responseCode.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

data class LicDetails(
    @SerializedName("insuranceDetails")
    val insuranceDetails: List<Field>,
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val responseCode: Int,
    @SerializedName("status")
    val status: Int
)
