package com.renreren.mahaepay_aeps.ui.model.aeps

/** Which list the AEPS home screen's bank sheet is picking from. */
enum class BankSelection {
    BANK,
    PARTNER_BANK
}
