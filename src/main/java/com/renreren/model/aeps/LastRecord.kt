package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

/**
 * Only type is non-null. textColor has no SerializedName name, defaults to 0 and can be changed later.
 */
data class LastRecord(
    @SerializedName("Amount") val amount: String?,
    @SerializedName("Date") val date: String?,
    @SerializedName("Mode") val mode: String?,
    @SerializedName("Type") val type: String, var textColor: Int = 0
)
