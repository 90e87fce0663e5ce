/*
 * Request body for verifying an OTP: key and mobile number, with optional device details under
 * details.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class LeadVerifyOTPPayload(
    @JsonKey("key")
    var key: String,
    @JsonKey("mobile_no")
    var mobileNumber: String,

    @JsonKey("details")
    var supportingInfo: DeviceInfo? = null
)
