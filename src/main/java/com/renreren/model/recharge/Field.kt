/*
 * Describes one form input read from JSON by Gson: its label, the key its value is posted under,
 * its input type, and its editable, required and visible flags.
 */
package com.renreren.model.recharge

import com.renreren.model.cms.DropDown
import com.renreren.model.cms.InputTypes
import com.google.gson.annotations.SerializedName

/**
 * The ddvalue key fills dropDown. validation and value are the only nullable properties.
 */
data class Field(
    @SerializedName("isEditable")
    val isEditable: Boolean,
    @SerializedName("isRequired")
    val isRequired: Boolean,
    @SerializedName("isVisible")
    val isVisible: Boolean,
    @SerializedName("label")
    val label: String,
    @SerializedName("postKey")
    val postKey: String,
    @SerializedName("subLabel")
    val subLabel: String,
    @SerializedName("type")
    val type: InputTypes,
    @SerializedName("validation")
    val validation: Validation?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("ddvalue")
    val dropDown: List<DropDown>
)
