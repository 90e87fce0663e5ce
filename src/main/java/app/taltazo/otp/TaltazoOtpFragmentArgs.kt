/*
 * Rebuilds the OTP screen's arguments from a Bundle through fromBundle. A mobile value is
 * required, customerId falls back to 0 and userOperation falls back to BUY when their keys are
 * absent. A missing mobile, or a present but null value for mobile or userOperation, ends in
 * IllegalArgumentException.
 */
package app.taltazo.otp

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import java.io.Serializable

data class TaltazoOtpFragmentArgs(
    val mobile: String,
    val customerId: Int = 0,
    val userOperation: TaltazoCustomerOperation = TaltazoCustomerOperation.BUY
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaltazoOtpFragmentArgs {
            // The Bundle's class loader is set before any value is read, so that values of app
            // classes, such as the userOperation value, can be unmarshalled.
            bundle.classLoader = TaltazoOtpFragmentArgs::class.java.classLoader
            val __mobile: String?
            if (bundle.containsKey("mobile")) {
                __mobile = bundle.getString("mobile")
                // The key exists but holds null, for example after putString("mobile", null). This
                // is rejected in the same way as a missing key.
                if (__mobile == null) {
                    throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
            }
            val __customerId: Int
            if (bundle.containsKey("customerId")) {
                // The getInt call gives 0 if the stored value is not an Int, so a wrong type reads
                // the same as the default.
                __customerId = bundle.getInt("customerId")
            } else {
                __customerId = 0
            }
            val __userOperation: TaltazoCustomerOperation?
            if (bundle.containsKey("userOperation")) {
                if (Parcelable::class.java.isAssignableFrom(TaltazoCustomerOperation::class.java) ||
                    Serializable::class.java.isAssignableFrom(TaltazoCustomerOperation::class.java)) {
                    // A non-null value of some other type makes this cast throw
                    // ClassCastException.
                    __userOperation = bundle.get("userOperation") as TaltazoCustomerOperation?
                } else {
                    throw UnsupportedOperationException(TaltazoCustomerOperation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An explicit null stored under "userOperation" is an error here. Only an absent
                // key receives BUY.
                if (__userOperation == null) {
                    throw IllegalArgumentException("Argument \"userOperation\" is marked as non-null but was passed a null value.")
                }
            } else {
                __userOperation = TaltazoCustomerOperation.BUY
            }
            return TaltazoOtpFragmentArgs(__mobile, __customerId, __userOperation)
        }
    }
}
