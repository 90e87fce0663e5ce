/*
 * Holds a barcode check reply that Gson maps from JSON keys.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Here respcode becomes responseCode and tagid becomes tagId, and every field is declared
 * non-null.
 */
data class CheckBarcode(
    @SerializedName("barcode") val barcode: String,
    @SerializedName("message") val message: String,
    @SerializedName("respcode") val responseCode: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("tagid") val tagId: String,
    @SerializedName("tvc") val tvc: String,
    @SerializedName("customer_type") val customerType: String
)
