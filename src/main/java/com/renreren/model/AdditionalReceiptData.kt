/*
 * Maps one receipt parameter_name and its value from JSON; only value may be null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AdditionalReceiptData(
    @SerializedName("parameter_name") val parameterName: String,
    @SerializedName("value") val value: String?
)
