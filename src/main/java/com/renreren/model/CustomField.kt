/*
 * Describes one form field read through Gson, pairing its server-given settings with a mutable
 * userInput that keeps entered text on the same object.
 */
package com.renreren.model

import com.renreren.model.cms.InputTypes
import com.google.gson.annotations.SerializedName

data class CustomField(
    @SerializedName("field") val field: String,
    @SerializedName("value") val value: String,
    @SerializedName("inputype") val inputype: InputTypes,
    @SerializedName("label") val label: String,
    @SerializedName("rules") val rules: Rules?,
    @SerializedName("editable") val editable: Boolean?,
    var userInput:String?
)
