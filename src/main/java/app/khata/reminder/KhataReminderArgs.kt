/*
 * Rebuilds the fragment's arguments from a Bundle, requiring a non-null CusDetails under the key
 * "data" and throwing an exception otherwise.
 */
package app.khata.reminder

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import java.io.Serializable

data class KhataReminderFragmentArgs(
    val data: CusDetails,
) {
    companion object {
        @Suppress("DEPRECATION", "FunctionName")
        fun fromBundle(bundle: Bundle): KhataReminderFragmentArgs {
            // The class loader is set before any read so the stored CusDetails can be unmarshalled
            // from the Bundle.
            bundle.classLoader = KhataReminderFragmentArgs::class.java.getClassLoader()
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // Checks that CusDetails can be held in a Bundle at all; it depends only on the type,
            // so it passes or fails the same way on every call.
            if (!Parcelable::class.java.isAssignableFrom(CusDetails::class.java)
                &&
                !Serializable::class.java.isAssignableFrom(CusDetails::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${CusDetails::class.java.name} must implement " +
                            "Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null still reaches this point, so the null check
            // below is separate from the missing-key check above.
            val data = bundle.get("data") as CusDetails?
            if (data == null) {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            }
            return KhataReminderFragmentArgs(data)
        }
    }
}
