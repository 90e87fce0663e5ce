/*
 * Holds the validation limits for one input field as read from JSON, and turns max and min into
 * messages.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class Rules(

    @field:SerializedName("max")
    val max: Int?,

    @field:SerializedName("min")
    val min: Int?,

    @field:SerializedName("regex")
    val regex: String?,

    @field:SerializedName("required")
    val required: Boolean
) {
    /**
     * A null name is left out of the text, and the name is lower-cased, so "PIN" with max 6 gives
     * "Maximum pin length should be 6"; a null max prints "null".
     */
    fun maxValidation(name: String?): String {
        return "Maximum ${name?.lowercase(Locale.US) ?: ""} length should be $max"
    }

    fun minValidation(name: String?): String {
        return "Minimum ${name?.lowercase(Locale.US) ?: ""} length should be $min"
    }
}
