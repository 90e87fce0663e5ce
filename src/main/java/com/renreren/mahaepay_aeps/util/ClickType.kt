/*
 * Three click stages: initial, bill generation, and proceeding to pay.
 */
package com.renreren.mahaepay_aeps.util

enum class ClickType {
    INITIAL,
    BILL_GENERATE,
    PROCEED_PAY
}
