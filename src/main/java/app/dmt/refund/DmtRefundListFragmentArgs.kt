/*
 * Wraps the one required `credentialData` argument from a `Bundle` in an immutable holder.
 * `fromBundle` checks, in order, that the key is present, that the type can be stored, and that
 * the value is non-null. It throws at the first failed check.
 */
package app.dmt.refund

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import java.io.Serializable

data class DmtRefundListFragmentArgs(
    val credentialData: DmtCredentialData
) {
    companion object {
        fun fromBundle(bundle: Bundle): DmtRefundListFragmentArgs {
            // The class loader has to be set before `get` so the stored credential can be rebuilt
            // with this app's classes.
            bundle.setClassLoader(DmtRefundListFragmentArgs::class.java.classLoader)
            val __credentialData : DmtCredentialData?
            if (bundle.containsKey("credentialData")) {
                // This test looks only at the declared class, so it gives the same answer on every
                // call. If it fails, every bundle that has the key throws.
                if (Parcelable::class.java.isAssignableFrom(DmtCredentialData::class.java) ||
                    Serializable::class.java.isAssignableFrom(DmtCredentialData::class.java)) {
                    __credentialData = bundle.get("credentialData") as DmtCredentialData?
                } else {
                    throw UnsupportedOperationException(DmtCredentialData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, so a returned instance always
                // has a credential.
                if (__credentialData == null) {
                    throw IllegalArgumentException("Argument \"credentialData\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error.
                throw IllegalArgumentException("Required argument \"credentialData\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return DmtRefundListFragmentArgs(__credentialData)
        }
    }
}
