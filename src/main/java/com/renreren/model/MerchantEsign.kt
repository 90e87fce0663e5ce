package com.renreren.model

import serialization.FieldName

/**
 * `data` is in backticks only to match the wire key. status is an Int.
 */
data class MerchantEsign(

    @field:FieldName("data")
    val `data`: MerchantEsignData,

    @field:FieldName("message")
    val message: String,

    @field:FieldName("status")
    val status: Int,
)
