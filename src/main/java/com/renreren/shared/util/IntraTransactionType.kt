/*
 * Intra transaction kinds whose code strings equal their constant names.
 */
package com.renreren.shared.util

enum class IntraTransactionType(val code: String) {
    BALANCE_TRANSFER("BALANCE_TRANSFER"),
    WITHDRAWAL("WITHDRAWAL"),
    REQUEST_CREDIT("REQUEST_CREDIT")
}
