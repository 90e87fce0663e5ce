/*
 * Describes one field from JSON by name and validation string; postKey is optional and defaults to
 * empty.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class RawField(
    @SerializedName("name")
    val name: String,
    @SerializedName("validation")
    val validation: String,
    @SerializedName("postKey")
    val postKey: String? = ""
)
