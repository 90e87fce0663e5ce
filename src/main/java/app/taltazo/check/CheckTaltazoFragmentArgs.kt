/*
 * Rebuilds the check screen's arguments from a Bundle, and requires a non-null TaltazoDataPayload
 * under the key "data".
 */
package app.taltazo.check

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import java.io.Serializable

public data class CheckTaltazoFragmentArgs(
        public val `data`: TaltazoDataPayload,
) {
    public companion object {
        public fun fromBundle(bundle: Bundle): CheckTaltazoFragmentArgs {
            // The class loader is set before any read, so that the app's own Parcelable or
            // Serializable payload classes can be unpacked.
            bundle.setClassLoader(CheckTaltazoFragmentArgs::class.java.classLoader)
            val __data : TaltazoDataPayload?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(TaltazoDataPayload::class.java) ||
                        Serializable::class.java.isAssignableFrom(TaltazoDataPayload::class.java)) {
                    __data = bundle.get("data") as TaltazoDataPayload?
                } else {
                    throw UnsupportedOperationException(TaltazoDataPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return CheckTaltazoFragmentArgs(__data)
        }
    }
}
