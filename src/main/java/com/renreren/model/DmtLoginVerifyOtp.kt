/*
 * Holds a parsed OTP verification response, mapping keys such as remitter_name to camelCase
 * properties.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * beneExists is nullable here, unlike in DmtLogin, so readers must handle null.
 */
data class DmtLoginVerifyOtp(
    @SerializedName("message")
    var message: String = "",
    @SerializedName("respcode")
    var respcode: Int = 0,
    @SerializedName("uic")
    var uic: String = "",
    @SerializedName("remitter_name")
    var remitterName: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("beneExists")
    var beneExists : Boolean? = false

)
