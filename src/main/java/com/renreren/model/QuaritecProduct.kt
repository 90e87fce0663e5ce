/*
 * Maps a product reply: status, a response code read from respcode, a message and a non-null list
 * of Products.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class QuaritecProduct(
    @SerializedName("status")
    val status: Int,
    @SerializedName("respcode")
    val responseCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("products")
    val products: List<Products>
)
