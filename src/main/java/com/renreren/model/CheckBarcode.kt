package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null, including tvc, tagId and customerType.
 */
data class CheckBarcode(
    @b_2("barcode") val barcode: String,
    @b_2("message") val message: String,
    @b_2("respcode") val responseCode: Int,
    @b_2("status") val status: Int,
    @b_2("tagid") val tagId: String,
    @b_2("tvc") val tvc: String,
    @b_2("customer_type") val customerType: String
)
