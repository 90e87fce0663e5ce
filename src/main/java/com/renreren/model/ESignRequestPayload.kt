package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The properties are nullable vars, so they can be set after construction, and userName is tagged
 * "first_name".
 */
data class ESignRequestPayload (
    @b_2("url") var url: String?,
    @b_2("phone") var phone: String?,
    @b_2("email") var email: String?,
    @b_2("first_name") var userName: String?,
    @b_2("location") var location: String?,
    @b_2("authmode") var authMode: String?
)
