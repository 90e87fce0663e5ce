/*
 * Rebuilds the transfer screen's arguments from a navigation bundle. credentialData is required,
 * and a missing key, a null value or an unsupported type throws. BeneficiaryData is optional and
 * becomes null when absent.
 */
package app.dmt.transfer

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.shared.domain.dmt.UiBeneData
import java.io.Serializable

data class DmtTransferFragmentArgs(
    val credentialData: DmtCredentialData,
    val BeneficiaryData: UiBeneData?
) {
    companion object {
        fun fromBundle(bundle: Bundle): DmtTransferFragmentArgs {
            // The class loader must be set before reading, or the app's Parcelable classes cannot
            // be unmarshalled.
            bundle.setClassLoader(DmtTransferFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("credentialData")) {
                throw IllegalArgumentException("Required argument \"credentialData\" is missing and does not have an android:defaultValue")
            }
            // Throws UnsupportedOperationException if the type is neither Parcelable nor
            // Serializable.
            if (!Parcelable::class.java.isAssignableFrom(DmtCredentialData::class.java) &&
                !Serializable::class.java.isAssignableFrom(DmtCredentialData::class.java)
            ) {
                throw UnsupportedOperationException(
                    DmtCredentialData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null is rejected like a missing one.
            val credentialData = bundle.get("credentialData") as DmtCredentialData?
                ?: throw IllegalArgumentException("Argument \"credentialData\" is marked as non-null but was passed a null value.")
            return DmtTransferFragmentArgs(
                credentialData,
                if (bundle.containsKey("BeneficiaryData")) {
                    // The same type check applies. A present key holding null still yields null
                    // here.
                    if (!Parcelable::class.java.isAssignableFrom(UiBeneData::class.java) &&
                        !Serializable::class.java.isAssignableFrom(UiBeneData::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            UiBeneData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.get("BeneficiaryData") as UiBeneData?
                } else {
                    null
                },
            )
        }
    }

}
