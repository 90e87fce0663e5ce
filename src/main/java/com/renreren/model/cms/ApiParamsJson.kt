/*
 * Holds one form field's definition as Gson reads it from JSON, with its display text, input type,
 * validation rules, dropdown options and current value.
 */
package com.renreren.model.cms

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON key ddvalue fills dropDown; isDynamic and isRequired arrive as strings, while
 * isEditable and isVisible are nullable booleans.
 */
data class ApiParamsJson(
    @JsonName("actionUrl")
    val actionUrl: String,
    @JsonName("fieldLayout")
    val fieldLayout: String,
    @JsonName("formId")
    val formId: String,
    @JsonName("id")
    val id: String,
    @JsonName("identifier")
    val identifier: String,
    @JsonName("isDynamic")
    val isDynamic: String,
    @JsonName("isEditable")
    val isEditable: Boolean?,
    @JsonName("isRequired")
    val isRequired: String,
    @JsonName("isVisible")
    val isVisible: Boolean?,
    @JsonName("label")
    val label: String,
    @JsonName("name")
    val name: String,
    @JsonName("orderId")
    val orderId: String,
    @JsonName("parentId")
    val parentId: String,
    @JsonName("postKey")
    val postKey: String,
    @JsonName("subLabel")
    val subLabel: String,
    @JsonName("type")
    val type: InputTypes,
    @JsonName("url")
    val url: String,
    @JsonName("ddvalue")
    val dropDown: List<DropDown>,
    @JsonName("validation")
    val validation: Validation,
    @JsonName("value")
    val value: String?
)
