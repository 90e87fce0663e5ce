package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike ImageUploadRes, status here is a String and proof is non-nullable.
 */
data class ImageUploadResponse(
    @b_2("status")
    val status: String,
    @b_2("message")
    val message: String,
    @b_2("proof")
    val proof: AddressProofDetails,
    @b_2("store")
    val store: String
)
