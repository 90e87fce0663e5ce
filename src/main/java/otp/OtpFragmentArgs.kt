/*
 * Holds the order id passed to the OTP screen, read from a navigation argument Bundle.
 */
package otp

import android.os.Bundle

data class OtpFragmentArgs( val orderId: String ){
    companion object {
        /** Reads the otpFragment destination's arguments, as Safe Args' generated fromBundle does. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpFragmentArgs {
            bundle.classLoader = OtpFragmentArgs::class.java.classLoader
            // A missing key or a null value both throw IllegalArgumentException, so orderId is
            // never null.
            require(bundle.containsKey("orderId")) { "Required argument \"orderId\" is missing and does not have an android:defaultValue" }
            val orderId = requireNotNull(bundle.getString("orderId")) {
                "Argument \"orderId\" is marked as non-null but was passed a null value."
            }
            return OtpFragmentArgs(orderId)
        }
    }
}
