/*
 * Three options, each with a display label and a two-letter short code.
 */
package com.renreren.shared.util

enum class AepsHomeType(val label: String, val shortCode: String) {
    CASH_WITHDRAWAL("Cash Withdrawal","CW"),
    BALANCE_ENQUIRY("Balance Enquiry","BE"),
    MINI_STATEMENT("Mini Statement","MS");
}
