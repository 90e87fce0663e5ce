package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2
import java.util.Locale

data class Rules(

    @field:b_2("max")
    val max: Int?,

    @field:b_2("min")
    val min: Int?,

    @field:b_2("regex")
    val regex: String?,

    @field:b_2("required")
    val required: Boolean
) {
    /**
     * A null max is printed as "null", and a null name leaves a double space. Locale.US gives the
     * same lowercasing on every device.
     */
    fun maxValidation(name: String?): String {
        return "Maximum ${name?.lowercase(Locale.US) ?: ""} length should be $max"
    }

    fun minValidation(name: String?): String {
        return "Minimum ${name?.lowercase(Locale.US) ?: ""} length should be $min"
    }
}
