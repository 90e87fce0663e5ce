/*
 * Holds the personal-information screen's one required argument, a TaltazoDataPayload, and reads
 * it from a navigation Bundle.
 */
package taltazo.personal.ui

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import java.io.Serializable

data class PersonalInformationFragmentArgs(val data: TaltazoDataPayload) {

    companion object {
        /**
         * Throws IllegalArgumentException if "data" is missing or null, and
         * UnsupportedOperationException if the payload type is neither Parcelable nor
         * Serializable.
         */
        fun fromBundle(bundle: Bundle): PersonalInformationFragmentArgs {
            // The class loader is set before any read, so that payload classes stored in the
            // bundle can be unmarshalled.
            bundle.setClassLoader(PersonalInformationFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(TaltazoDataPayload::class.java) &&
                !Serializable::class.java.isAssignableFrom(TaltazoDataPayload::class.java)
            ) {
                throw UnsupportedOperationException("${TaltazoDataPayload::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The nullable cast lets a stored null reach the elvis throw.
            val data = bundle["data"] as TaltazoDataPayload?
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return PersonalInformationFragmentArgs(data = data)
        }
    }
}
