package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only allowNewPin is var and may change after construction; every other field stays fixed.
 */
data class UserCredentialsData(

    @b_2("allow_new_pin")
    var allowNewPin: Boolean,

    @b_2("mer_name")
    val merName: String,

    @b_2("mid")
    val mid: Int,

    @b_2("mobile")
    val mobile: String,

    @b_2("pinExpired")
    val pinExpired: Boolean,

    @b_2("token")
    val token: String,

    @b_2("user_id")
    val userId: Int,

    @b_2("user_type")
    val userType: String

)
