/*
 * Response envelope whose profileDetails key nests a MakeTransactionData; the JSON key respcode is
 * read into the differently named responseCode.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as FieldName

data class MakeTransactionInfo(

    @field:FieldName("message")
    val message: String,

    @field:FieldName("profileDetails")
    val profileDetails: MakeTransactionData,

    @field:FieldName("respcode")
    val responseCode: Int,

    @field:FieldName("status")
    val status: Int,
)
