/*
 * Gson-mapped login credentials: a token, merchant and user ids, a mobile number, and two flags
 * about the PIN.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * allowNewPin is the only var, so Kotlin code can change it after parsing, while the other seven
 * properties have no setter.
 */
data class UserCredentialsData(

    @SerializedName("allow_new_pin")
    var allowNewPin: Boolean,

    @SerializedName("mer_name")
    val merName: String,

    @SerializedName("mid")
    val mid: Int,

    @SerializedName("mobile")
    val mobile: String,

    @SerializedName("pinExpired")
    val pinExpired: Boolean,

    @SerializedName("token")
    val token: String,

    @SerializedName("user_id")
    val userId: Int,

    @SerializedName("user_type")
    val userType: String

)
