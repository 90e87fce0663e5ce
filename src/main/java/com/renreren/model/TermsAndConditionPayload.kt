/*
 * Gson serializes mobileNumber under the key mobile_no, and the value may be null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class TermsAndConditionPayload(
    @SerializedName("mobile_no")
    var mobileNumber: String?
)
