/*
 * Report kinds with numeric string codes 1, 2, 4 and 5; none uses 3.
 */
package com.renreren.shared.util

enum class ReportType(val code: String) {
    TRANSACTION_HISTORY("1"),
    CREDIT_LEDGER("2"),
    RETAILER_TRANSACTION_HISTORY("4"),
    WITHDRAWAL_HISTORY("5");
}
