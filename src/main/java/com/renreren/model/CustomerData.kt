/*
 * Carries a customer's name, email, mobile, optional attachment and uuid, mapped from JSON by
 * Gson.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Only attachment may be null.
 */
data class CustomerData(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("attachment")
    val attachment: String?,
    @SerializedName("uuid")
    val uuid: String
)
