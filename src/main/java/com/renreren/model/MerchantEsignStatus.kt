package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are non-nullable, so data must always be present.
 */
data class MerchantEsignStatus(
    @b_2("data")
    val `data`: MerchantEsignStatusData,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: String
)
