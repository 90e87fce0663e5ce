package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The length bounds and pattern are stored as given, and nothing here checks that minLength is at
 * most maxLength.
 */
data class DocumentTypeItem(
    @b_2("key")
    val key: String,
    @b_2("label")
    val label: String,
    @b_2("maxLength")
    val maxLength: Int,
    @b_2("minLength")
    val minLength: Int,
    @b_2("RegExp")
    val regExp: String,
)
