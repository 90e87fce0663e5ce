/*
 * Name and value pair parsed by Gson; either field may be null.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

data class Param(
    @SerializedName("name") val name: String?,
    @SerializedName("value") val value: String?
)
