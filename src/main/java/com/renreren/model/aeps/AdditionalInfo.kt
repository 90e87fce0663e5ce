/*
 * Gson model that maps the "Param" key to an optional list of Param.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

data class AdditionalInfo(
    @field:SerializedName("Param")
    val param : List<Param>?
)
