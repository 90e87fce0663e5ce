/*
 * Two options; ADD_BANK's code is Bank, while UPI's is UPI.
 */
package com.renreren.shared.util

enum  class GoldAddBankType(val code: String) {
    ADD_BANK("Bank"),
    UPI("UPI") ,
}
