/*
 * Wraps a merchant list response: the parsed MerchantItem entries with the message, response code
 * and status.
 */
package com.renreren.model.cms

import com.google.gson.annotations.SerializedName as JsonKey

data class MerchantList(

    @JsonKey("merchantList")
    val merchantList: List<MerchantItem>,

    @JsonKey("message")
    val message: String,

    @JsonKey("respcode")
    val responseCode: Int,

    @JsonKey("status")
    val status: Int
)
