/*
 * Holds the DMT share screen's arguments and rebuilds them from a Bundle, where
 * transactionMasterId is required and credentialData is optional.
 */
package app.dmt.share

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import java.io.Serializable

data class DmtShareFragmentArgs(
    val transactionMasterId: Int,
    val credentialData: DmtCredentialData?,
) {

    companion object {
        /**
         * Throws IllegalArgumentException when transactionMasterId is absent; a missing
         * credentialData key just leaves that field null.
         */
        fun fromBundle(bundle: Bundle): DmtShareFragmentArgs {
            var credentialData: DmtCredentialData? = null
            // Set before any read, so a parcelled or serialized credential is unpacked with this
            // class's loader.
            bundle.classLoader = DmtShareFragmentArgs::class.java.classLoader
            if (bundle.containsKey("credentialData")) {
                // The type check runs only when the key is present, and it throws if
                // DmtCredentialData is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(DmtCredentialData::class.java) && !Serializable::class.java.isAssignableFrom(
                        DmtCredentialData::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        DmtCredentialData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A stored null stays null, while a value of another type fails the cast with a
                // ClassCastException.
                credentialData = bundle.get("credentialData") as DmtCredentialData?
            }
            val transactionMasterId: Int
            // Presence is checked first because getInt alone would silently return 0 for a missing
            // key.
            if (bundle.containsKey("transactionMasterId")) {
                transactionMasterId = bundle.getInt("transactionMasterId")
            } else {
                throw IllegalArgumentException("Required argument \"transactionMasterId\" is missing and does not have an android:defaultValue")
            }
            return DmtShareFragmentArgs(transactionMasterId, credentialData)
        }
    }
}
