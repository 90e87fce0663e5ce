/*
 * Describes one document type: key, label, length bounds and a pattern string, the pattern read
 * from the capitalized RegExp key.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class DocumentTypeItem(
    @SerializedName("key")
    val key: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("maxLength")
    val maxLength: Int,
    @SerializedName("minLength")
    val minLength: Int,
    @SerializedName("RegExp")
    val regExp: String,
)
