/*
 * Three menu entries, each carrying only its display label text.
 */
package com.renreren.shared.util

enum class LorleNorMenu(val label: String) {
    INITIATE_REFUND("Initiate Refund") ,
    BANK_LIMIT("Bank Limit") ,
    ADD_BENEFICIARY("Add Beneficiary") ,
}
