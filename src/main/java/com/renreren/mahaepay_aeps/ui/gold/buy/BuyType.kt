/*
 * Buy modes by amount or by weight, each with a string value.
 */
package com.renreren.mahaepay_aeps.ui.gold.buy

enum class BuyType(val value: String) {
    AMOUNT("AMOUNT"), WEIGHT("WEIGHT")
}
