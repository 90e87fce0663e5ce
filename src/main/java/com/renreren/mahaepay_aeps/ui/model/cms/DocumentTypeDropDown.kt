/*
 * Dropdown option carrying a regex and min/max lengths beside its label.
 */
package com.renreren.mahaepay_aeps.ui.model.cms

/**
 * Passes keyValue and label up as UIDropDown's key and value.
 */
data class DocumentTypeDropDown(
            val keyValue: String,
            val label: String,
            val regExp: String,
            val minLength: Int,
            val maxLength: Int
) : UIDropDown(key = keyValue, value = label)
