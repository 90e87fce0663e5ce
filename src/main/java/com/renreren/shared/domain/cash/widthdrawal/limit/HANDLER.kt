/*
 * Enum of SEND, RESEND and VERIFY, where each code string equals the constant's name.
 */
package com.renreren.shared.domain.cash.widthdrawal.limit

 enum class HANDLER(val code: String) {
    SEND("SEND"),
    RESEND("RESEND"),
    VERIFY("VERIFY")
}
