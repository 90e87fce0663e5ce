package com.renreren.model.recharge

import com.renreren.model.cms.DropDown
import com.renreren.model.cms.InputTypes
import com.google.gson.annotations.SerializedName as b_2

/**
 * The dropDown property is tagged "ddvalue", unlike its own name. Only validation and value may be
 * null.
 */
data class Field(
    @b_2("isEditable")
    val isEditable: Boolean,
    @b_2("isRequired")
    val isRequired: Boolean,
    @b_2("isVisible")
    val isVisible: Boolean,
    @b_2("label")
    val label: String,
    @b_2("postKey")
    val postKey: String,
    @b_2("subLabel")
    val subLabel: String,
    @b_2("type")
    val type: InputTypes,
    @b_2("validation")
    val validation: Validation?,
    @b_2("value")
    val value: String?,
    @b_2("ddvalue")
    val dropDown: List<DropDown>
)
