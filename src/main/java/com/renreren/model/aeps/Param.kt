package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both name and value may be null; check each before use.
 */
data class Param(
    @b_2("name") val name: String?,
    @b_2("value") val value: String?
)
