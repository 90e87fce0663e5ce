package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * businessType has no default, so every caller must supply it.
 */
data class BusinessTypePayload(
    @b_2("business_type")
    val businessType: String
)
