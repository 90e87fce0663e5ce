package com.renreren.model

import serialization.JsonKey

/**
 * Holds the single VerifyUserLogin object read from the "verifyUserLogin" key.
 */
data class Login(
    @JsonKey("verifyUserLogin")
    val verifyUserLogin: VerifyUserLogin
)
