package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null with no defaults, so each must be given.
 */
data class AccountVerify(

    @b_2("message") val message: String,
    @b_2("status") val status: Int
)
