/*
 * Carries the ActivatedPOSDetails the success screen needs and rebuilds it from a Bundle;
 * fromBundle either returns a complete object or throws.
 */
package app.pos2

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.pos.ActivatedPOSDetails
import java.io.Serializable

data class POSSuccessFragmentArgs(
    val data: ActivatedPOSDetails
){
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): POSSuccessFragmentArgs {
            // Setting the class loader before reading lets the Bundle unmarshal the app's own
            // Parcelable or Serializable class.
            bundle.classLoader = POSSuccessFragmentArgs::class.java.classLoader
            val __data : ActivatedPOSDetails?
            if (bundle.containsKey("data")) {
                // This check depends only on the ActivatedPOSDetails class, so within one build it
                // always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(ActivatedPOSDetails::class.java) || Serializable::class.java.isAssignableFrom(ActivatedPOSDetails::class.java)) {
                    __data = bundle.get("data") as ActivatedPOSDetails?
                } else {
                    throw UnsupportedOperationException(ActivatedPOSDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A value that is present but null is rejected, just as a missing key is.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return POSSuccessFragmentArgs(__data)
        }
    }
}
