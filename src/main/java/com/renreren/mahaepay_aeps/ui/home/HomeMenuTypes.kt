/*
 * Home menu entries, each carrying a fixed string code.
 */
package com.renreren.mahaepay_aeps.ui.home

enum class HomeMenuTypes(val code : String) {
    UPI_QR("UPIQR"),
    BT_QR("BTQR"),
    PROFILE("PROFILE"),
    UPI("UPI"),
    CREDIT_DEBIT_OTHERS("CREDIT_DEBIT_OTHERS"),
    DISMISS(""),
}
