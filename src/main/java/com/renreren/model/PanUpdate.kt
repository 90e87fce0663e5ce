/*
 * Nests PanUpdateData under the data key, with a message and a status kept as a string.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class PanUpdate(
    @SerializedName("data") val data: PanUpdateData,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
