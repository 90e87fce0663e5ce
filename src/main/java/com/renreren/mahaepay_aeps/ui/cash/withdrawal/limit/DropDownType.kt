/*
 * Names the three dropdown kinds the view model's selectedDropDown can hold.
 */
package com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit

enum class DropDownType {
    DEFAULT,
    PAYMENT_MODE,
    BENE_ACCOUNT
}
