/*
 * Reads the KYC web view's navigation arguments out of a Bundle into a typed pair of credential
 * data and URL, both non-null. fromBundle checks each key in turn and throws
 * IllegalArgumentException when a required key is missing or holds null, so callers get either a
 * complete object or an exception.
 */
package app.dmt.kycwebview

import android.os.Bundle
import android.os.Parcelable

import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData

import java.io.Serializable

data class KycWebViewFragmentArgs(
    val credentialData: DmtCredentialData,
    val url: String
) {
    companion object {
        fun fromBundle(bundle: Bundle): KycWebViewFragmentArgs {
            // The class loader is set first so bundle.get can rebuild the DmtCredentialData type
            // when it unparcels the value.
            bundle.setClassLoader(KycWebViewFragmentArgs::class.java.classLoader)
            val credentialData: DmtCredentialData?
            if (bundle.containsKey("credentialData")) {
                if (!Parcelable::class.java.isAssignableFrom(DmtCredentialData::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DmtCredentialData::class.java)) {
                    throw UnsupportedOperationException(DmtCredentialData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }

                credentialData = bundle.get("credentialData") as DmtCredentialData?
                if (credentialData == null) {
                    throw IllegalArgumentException("Argument \"credentialData\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"credentialData\" is missing and does not have an android:defaultValue")
            }

            // containsKey is checked before reading so that a missing key and a key holding null
            // give different error messages.
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }

            val url: String = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return KycWebViewFragmentArgs(credentialData, url)
        }
    }
}
