/*
 * Response model Gson fills from JSON: a list of custom fields plus a message, response code and
 * status.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class PreCustomerLogin(
    @SerializedName("customFields"
    ) val customFields: List<CustomField>,
    @SerializedName("message") val message: String,
    @SerializedName("respcode") val respcode: Int,
    @SerializedName("status") val status: Int
)
