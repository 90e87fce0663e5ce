package com.renreren.mahaepay_aeps.ui.model.cms

/**
 * Not Parcelable, unlike the dropdown items it holds.
 */
data class UiDropDownHandler (
    val id: String,
    val items: List<UIDropDown>
)
