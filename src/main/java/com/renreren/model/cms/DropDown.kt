/*
 * Holds one key and value pair read from JSON.
 */
package com.renreren.model.cms

import com.google.gson.annotations.SerializedName

data class DropDown(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
