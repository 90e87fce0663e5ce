package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four fields are non-nullable with no defaults, so each must be supplied.
 */
data class GenerateKYCRegistrationLink(
    @field:b_2("kycUrl") val kycUrl: String,
    @field:b_2("message") val message: String,
    @field:b_2("respcode") val respcode: Int,
    @field:b_2("status") val status: Int
)
