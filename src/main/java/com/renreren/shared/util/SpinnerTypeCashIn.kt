/*
 * Cash-in spinner kinds, each carrying the display label for its list.
 */
package com.renreren.shared.util

enum class SpinnerTypeCashIn(val label: String) {
    BANKS("Bank"),
    BRANCHES("Branch"),
    DEPOSIT_MODES("Deposit Mode"),
    DEPOSIT_BANKS("Deposit Bank"),
}
