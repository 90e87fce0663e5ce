/*
 * A dropdown option that also carries an extra payload of any type.
 */
package com.renreren.mahaepay_aeps.ui.model.cms

data class UIDropDownAdditionalData<T>(
    val keyValue:String,
    val label: String,
    val data: T
): UIDropDown(keyValue, label)
