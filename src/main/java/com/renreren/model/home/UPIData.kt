/*
 * Gson parses a response into a barcode string, a message and two integer codes. Each annotation
 * names the JSON key, so respcode maps to responseCode.
 */
package com.renreren.model.home

import com.google.gson.annotations.SerializedName as JsonKey

data class UPIData(
    @JsonKey("barcode_string")
    val barcodeString: String,
    @JsonKey("message")
    val message: String,
    @JsonKey("respcode")
    val responseCode: Int,
    @JsonKey("status")
    val status: Int
)
