/*
 * Rebuilds the bank limit screen's single required argument from a bundle. It reads the credential
 * data under the same "credentialData" key that the navigation action writes, and it fails fast on
 * a missing key or a null value.
 */
package app.dmt.banklimit

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import java.io.Serializable

data class DMTBankLimitFragmentArgs(
    val credentialData: DmtCredentialData,
) {
    companion object ArgsFactory {
        fun fromBundle(bundle: Bundle): DMTBankLimitFragmentArgs {
            // The bundle gets this class's loader so that it can unpack the app's own Parcelable
            // or Serializable type.
            bundle.setClassLoader(DMTBankLimitFragmentArgs::class.java.classLoader)
            val credentialData =
                when {
                    // An absent key throws IllegalArgumentException, because this argument has no
                    // default value.
                    bundle.containsKey("credentialData") -> {
                        // The type check runs before the value is read. A type that is neither
                        // Parcelable nor Serializable raises UnsupportedOperationException.
                        if (Parcelable::class.java.isAssignableFrom(DmtCredentialData::class.java) ||
                            Serializable::class.java.isAssignableFrom(DmtCredentialData::class.java)
                        ) {
                            // A key that maps to null throws IllegalArgumentException. A value of
                            // some other type fails the cast instead.
                            bundle.get("credentialData") as DmtCredentialData?
                            ?: throw IllegalArgumentException(
                                "Argument \"credentialData\" is marked as non-null but was passed a null value.",
                            )
                        } else {
                            throw UnsupportedOperationException(
                                "${DmtCredentialData::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                            )
                        }
                    }

                    else -> throw IllegalArgumentException("Required argument \"credentialData\" is missing and does not have an android:defaultValue")
                }
            return DMTBankLimitFragmentArgs(credentialData)
        }
    }
}
