/*
 * Actions with lowercase codes; REGISTER_PAY maps to just register.
 */
package com.renreren.shared.util

enum class BbpsActionType(val code: String) {
    RECHARGE("recharge") ,
    INSTA_PAY("instapay"),
    REGISTER_PAY("register"),
}
