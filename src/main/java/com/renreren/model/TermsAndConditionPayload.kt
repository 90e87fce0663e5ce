package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * mobileNumber is a nullable var, so it can be set after construction.
 */
data class TermsAndConditionPayload(
    @b_2("mobile_no")
    var mobileNumber: String?
)
