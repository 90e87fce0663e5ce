/*
 * Lists the two account types, each labelled with its own name.
 */
package com.renreren.mahaepay_aeps.ui.cash.addBank

enum class RadioButtonType(val label: String) {
    CURRENT("CURRENT"),
    SAVINGS("SAVINGS")

}
