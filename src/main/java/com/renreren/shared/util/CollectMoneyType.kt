/*
 * Collect-money modes; CREDIT_DEBIT_OTHERS sends INVOICEPAY as its code.
 */
package com.renreren.shared.util

enum class CollectMoneyType(val code :String) {
    CREDIT_DEBIT_OTHERS("INVOICEPAY"),
    UPI("UPI"),
    UPI_QR("UPIQR"),
    BTQR("BTQR");
}
