package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Non-nullable BusinessData payload, with message and status kept as strings.
 */
data class BusinessInfo(
    @b_2("data") val data: BusinessData,
    @b_2("message") val message: String,
    @b_2("status") val status: String
)
