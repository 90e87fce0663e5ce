/*
 * Recharge categories whose codes use title case for Mobile and Electricity.
 */
package com.renreren.shared.util

enum class RechargeType(val code: String) {
    MOBILE("Mobile"),
    DTH("DTH"),
    ELECTRICITY("Electricity"),
    LIC("LIC"),

}
