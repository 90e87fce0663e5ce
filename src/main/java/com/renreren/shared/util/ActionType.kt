/*
 * Send, resend and verify steps, each code equal to its name.
 */
package com.renreren.shared.util

enum class ActionType(val code:String) {

    SEND("SEND"),
    RESEND("RESEND"),
    VERIFY("VERIFY")
}
