/*
 * Names the three ways credit can be added: online gateway, cash deposit or transfer, and a credit
 * request.
 */
package com.renreren.mahaepay_aeps.ui.addcredit

enum class AddCreditType {
    ONLINE_GATEWAY,
    CASH_DEPOSIT_TRANSFER,
    REQUEST_CREDITS
}
