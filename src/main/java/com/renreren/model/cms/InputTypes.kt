/*
 * Maps short input-type codes from JSON to constants, each keeping its code in type.
 */
package com.renreren.model.cms

import com.google.gson.annotations.SerializedName

enum class InputTypes(val type: String) {
    @SerializedName("AN")
    ALPHA_NUMERIC("AN"),
    @SerializedName("PWD")
    PASSWORD("PWD"),
    @SerializedName("PWDN")
    NUMBER_PASSWORD("PWDN"),
    /**
     * With alternate, Gson also accepts "Number" here, as TEXT accepts "String".
     */
    @SerializedName(value = "N", alternate = ["Number"])
    NUMBER("N"),
    @SerializedName("DD")
    DROP_DOWN("DD"),
    @SerializedName(value = "text", alternate = ["String"])
    TEXT("text")
}
