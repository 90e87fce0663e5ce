/*
 * Gson decodes a khata transaction reply by annotated keys; the JSON key "Transactiondata" starts
 * with a capital letter, unlike the property it fills.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class GetKhataTxnList(
    @field:JsonKey("message")
    val message: String,
    @field:JsonKey("nextFlag")
    val nextFlag: Boolean,
    @field:JsonKey("respcode")
    val respcode: Int,
    @field:JsonKey("status")
    val status: Int,
    @field:JsonKey("Transactiondata")
    val transactiondata: List<Transactiondata>?
)
