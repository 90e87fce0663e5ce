package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as b_2

/**
 * param may be null; callers must handle both null and empty lists.
 */
data class AdditionalInfo(
    @field:b_2("Param")
    val param : List<Param>?
)
