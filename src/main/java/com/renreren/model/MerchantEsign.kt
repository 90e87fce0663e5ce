/*
 * E-sign response envelope; the backticks on data only escape the identifier, and the JSON key
 * stays data.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as FieldName

data class MerchantEsign(

    @field:FieldName("data")
    val `data`: MerchantEsignData,

    @field:FieldName("message")
    val message: String,

    @field:FieldName("status")
    val status: Int,
)
