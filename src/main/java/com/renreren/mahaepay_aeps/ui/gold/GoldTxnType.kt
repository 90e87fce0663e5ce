/*
 * Gold trade directions, each with the rate type string sent in requests.
 */
package com.renreren.mahaepay_aeps.ui.gold

enum class GoldTxnType(val apiName: String) {
    BUY("BUY"),
    SELL("SELL")
}
