package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * parameterName is never null, but value may be, so check it first.
 */
data class AdditionalReceiptData(
    @b_2("parameter_name") val parameterName: String,
    @b_2("value") val value: String?
)
