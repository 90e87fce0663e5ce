package com.renreren.mahaepay_aeps.ui.model.cms

/**
 * Not Parcelable, unlike the dropdown items it holds.
 */
data class UiDropDownHandler (
    val id: String,
    val items: List<UIDropDown>,
    /** What picking one of the items does (the screen calls it). */
    val onItemClick: (UIDropDown) -> Unit = {}
)
