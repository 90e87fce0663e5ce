/*
 * Cash-in payment modes with short mode strings such as BTB and CDM.
 */
package com.renreren.shared.util

enum class PaymentModeCashIn(val mode: String) {
    BANK_TO_BANK("BTB"),
    NEFT("NEFT"),
    IMPS("IMPS"),
    RTGS("RTGS"),
    UPI("UPI"),
    CASH("CASH"),
    CASH_DEPOSIT_MACHINE("CDM"),
}
