/*
 * Gson maps a credit request list response onto these fields, reading the JSON key respcode into
 * responseCode and each requestList entry into a CreditRequestListItem.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class CreditRequestList(
    @JsonKey("status")
    val status: Int,
    @JsonKey("respcode")
    val responseCode: Int,
    @JsonKey("message")
    val message: String,
    @JsonKey("nextFlag")
    val nextFlag: Boolean,
    @JsonKey("requestList")
    val requestList: List<CreditRequestListItem>
)
