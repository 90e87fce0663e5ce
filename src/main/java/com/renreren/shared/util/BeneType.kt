/*
 * Bene types; INTRA_TRANSFER's code is transfer_to_network, unlike the other two.
 */
package com.renreren.shared.util

enum class BeneType(val code:String) {
    STD("STD"),
    UPI("UPI"),
    INTRA_TRANSFER("transfer_to_network")
}
