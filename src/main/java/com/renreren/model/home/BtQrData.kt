/*
 * Parses a response holding the btqrString QR text with its status, response code and message.
 */
package com.renreren.model.home

import com.google.gson.annotations.SerializedName as JsonKey

data class BtQrData(
    @JsonKey("status")
    val status: Int,
    @JsonKey("respcode")
    val responseCode: Int,
    @JsonKey("message")
    val message: String,
    @JsonKey("btqrString")
    val btQr: String
)
