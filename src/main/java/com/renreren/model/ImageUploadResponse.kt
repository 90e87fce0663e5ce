/*
 * A second upload reply shape: here status is a String, not an Int, and it also carries proof
 * details and a store value.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class ImageUploadResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("proof")
    val proof: AddressProofDetails,
    @SerializedName("store")
    val store: String
)
