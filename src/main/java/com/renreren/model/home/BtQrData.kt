package com.renreren.model.home

import json.JsonKey

/**
 * btqrString is read into btQr; status and respcode arrive as separate integers.
 */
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
