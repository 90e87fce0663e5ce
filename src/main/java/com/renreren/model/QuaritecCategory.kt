/*
 * Gson-mapped category list response; the JSON key respcode maps to responseCode, and categories
 * holds Categories entries.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class QuaritecCategory(
    @SerializedName("status")
    val status: Int,

    @SerializedName("respcode")
    val responseCode: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("categories")
    val categories: List<Categories>
)
