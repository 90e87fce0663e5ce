/*
 * Request body with one mobile number under mobile_no, held as a String so it serializes quoted.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class MobileNumberPayload(
    @SerializedName("mobile_no")
    val mobileNumber: String
)
