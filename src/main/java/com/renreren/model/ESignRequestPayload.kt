/*
 * Collects the fields sent for an e-sign request; userName goes out under first_name and authMode
 * under authmode.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class ESignRequestPayload (
    @SerializedName("url") var url: String?,
    @SerializedName("phone") var phone: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("first_name") var userName: String?,
    @SerializedName("location") var location: String?,
    @SerializedName("authmode") var authMode: String?
)
