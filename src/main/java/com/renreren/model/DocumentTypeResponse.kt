package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The data list is non-null but may be empty, and respcode and status are separate Ints.
 */
data class DocumentTypeResponse(
    @b_2("data")
    val `data`: List<DocumentTypeItem>,
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val respcode: Int,
    @b_2("status")
    val status: Int,
)
