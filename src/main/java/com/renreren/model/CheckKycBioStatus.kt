/*
 * Gson fills this KYC status reply from the JSON by each key name.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonField

data class CheckKycBioStatus(
    @JsonField("kycStatus") val kycStatus:String,
    @JsonField("message") val message:String,
    @JsonField("respcode") val respcode:Int,
    @JsonField("status") val status:Int,
    @JsonField("action_code") val actionCode:Int?,
)
