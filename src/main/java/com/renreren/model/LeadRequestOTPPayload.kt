/*
 * Request body sent to ask for an OTP, holding the mobile number under the mobile_no key.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class LeadRequestOTPPayload(
    @JsonKey("mobile_no")
    var mobileNumber: String
)
