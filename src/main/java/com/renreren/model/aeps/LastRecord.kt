package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only type is non-null. textColor has no b_2 name, defaults to 0 and can be changed later.
 */
data class LastRecord(
    @b_2("Amount") val amount: String?,
    @b_2("Date") val date: String?,
    @b_2("Mode") val mode: String?,
    @b_2("Type") val type: String, var textColor: Int = 0
)
