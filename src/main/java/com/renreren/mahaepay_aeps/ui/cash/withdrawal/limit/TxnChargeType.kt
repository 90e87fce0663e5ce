/*
 * Maps the two charge kinds, AMOUNT and PERCENTAGE, to integer codes 1 and 2.
 */
package com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit

enum class TxnChargeType(val value: Int) {
    AMOUNT(1),
    PERCENTAGE(2)
}
