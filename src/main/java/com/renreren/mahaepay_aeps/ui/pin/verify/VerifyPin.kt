/*
 * Route strings for the PIN flow screens; braces mark path arguments filled during navigation.
 */
package com.renreren.mahaepay_aeps.ui.pin.verify

enum class VerifyPin(val route: String) {
    VERIFY_PIN("verify-pin"),
    SECURITY_QUESTION("security-question"),
    CREATE_PIN("create-pin/{answer}"),
    PIN_OTP("pin-otp/{answer}/{pin}/{orderId}")
}
