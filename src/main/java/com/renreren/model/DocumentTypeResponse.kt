/*
 * Wraps a list of document types with a message and two integer codes, respcode and status, as one
 * JSON response.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class DocumentTypeResponse(
    @SerializedName("data")
    val `data`: List<DocumentTypeItem>,
    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int,
)
