/*
 * Lists AEPS transaction kinds, each with a two-letter request code.
 */
package com.renreren.mahaepay_aeps.util

enum class AepsTransactionType(val code: String) {
    CASH_WITHDRAWAL("CW"),
    BALANCE_ENQUIRY("BE"),
    MINI_STATEMENT("MS")
}
