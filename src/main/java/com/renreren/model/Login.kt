/*
 * Login reply whose only field wraps the verifyUserLogin JSON object.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class Login(
    @JsonKey("verifyUserLogin")
    val verifyUserLogin: VerifyUserLogin
)
