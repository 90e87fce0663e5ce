/*
 * Carries a verification reply as message text plus an integer status.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AccountVerify(

    @SerializedName("message") val message: String,
    @SerializedName("status") val status: Int
)
