/*
 * Rebuilds receipt screen arguments from a Bundle written under the same keys that the share
 * action uses. credentialData is optional and falls back to null. transactionMasterId is required,
 * and the factory throws if it is missing.
 */
package app.dmt.receipt

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import java.io.Serializable

data class DmtReceiptFragmentArgs(
    val transactionMasterId: Int,
    val credentialData: DmtCredentialData?
) {
    class DmtReceiptFragmentArgsFactory {
        fun fromBundle(bundle: Bundle): DmtReceiptFragmentArgs {
            val credentialData: DmtCredentialData?
            bundle.setClassLoader(DmtReceiptFragmentArgs::class.java.classLoader)
            // A missing key yields null, so the credential argument is optional.
            if (!bundle.containsKey("credentialData")) {
                credentialData = null
            } else if (Parcelable::class.java.isAssignableFrom(DmtCredentialData::class.java) ||
                Serializable::class.java.isAssignableFrom(DmtCredentialData::class.java)
            ) {
                credentialData = bundle.get("credentialData") as DmtCredentialData?
            } else {
                // This is reached only when the key is present but DmtCredentialData implements
                // neither Parcelable nor Serializable.
                throw UnsupportedOperationException(
                    DmtCredentialData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // There is no default value, so a Bundle without this key throws
            // IllegalArgumentException rather than defaulting to 0.
            if (!bundle.containsKey("transactionMasterId")) {
                throw IllegalArgumentException("Required argument \"transactionMasterId\" is missing and does not have an android:defaultValue")
            } else {
                return DmtReceiptFragmentArgs(bundle.getInt("transactionMasterId"), credentialData)
            }
        }
    }

    companion object {
        @JvmField
        val factory = DmtReceiptFragmentArgsFactory()
    }
}
