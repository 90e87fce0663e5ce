/*
 * Holds the four navigation arguments for the OTP PIN screen and builds them from a Bundle.
 * fromBundle sets the class loader, then reads orderId, answers, message and pin in that order. It
 * throws IllegalArgumentException at the first key that is missing or, except for message, holds
 * null.
 */
package app.pin

import android.os.Bundle

data class OTPPinFragmentArgs(
    val orderId: String,
    val answers: String,
    val message: String?,
    val pin: String
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OTPPinFragmentArgs {
            // This is set before any read, so values in the bundle are unpacked with this class's
            // loader.
            bundle.setClassLoader(OTPPinFragmentArgs::class.java.classLoader)
            val orderId: String
            if (bundle.containsKey("orderId")) {
                // A key that is present but holds null is rejected, so putString("orderId", null)
                // makes this line throw.
                orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val answers: String
            if (bundle.containsKey("answers")) {
                answers = bundle.getString("answers") ?: throw IllegalArgumentException("Argument \"answers\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"answers\" is missing and does not have an android:defaultValue")
            }
            val message: String?
            if (bundle.containsKey("message")) {
                message = bundle.getString("message")
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            val pin: String
            if (bundle.containsKey("pin")) {
                pin = bundle.getString("pin") ?: throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
            }
            return OTPPinFragmentArgs(orderId, answers, message, pin)
        }
    }
}
