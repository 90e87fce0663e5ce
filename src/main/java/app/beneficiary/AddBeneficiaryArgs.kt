/*
 * Carries the DMT credential data into the add-beneficiary screen and rebuilds it from a
 * navigation argument bundle. fromBundle checks that the key exists, that the type can be stored
 * in a bundle at all, and that the stored value is not null, and it throws on each failure instead
 * of returning a partial object.
 */
package app.beneficiary

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import java.io.Serializable

data class AddBeneficiaryArgs(val credentialData: DmtCredentialData) {
    override fun toString(): String = "AddBeneficiaryFragmentArgs(credentialData=$credentialData)"

    companion object {
        fun fromBundle(bundle: Bundle): AddBeneficiaryArgs {
            // The class loader must be set before reading, so that a Parcelable value in the
            // bundle can be unmarshalled into this app's class.
            bundle.setClassLoader(AddBeneficiaryArgs::class.java.classLoader)
            if (!bundle.containsKey("credentialData")) {
                throw IllegalArgumentException("Required argument \"credentialData\" is missing and does not have an android:defaultValue")
            }
            // This tests the class, not the stored value, so it gives the same result for every
            // bundle.
            if (!Parcelable::class.java.isAssignableFrom(DmtCredentialData::class.java) &&
                !Serializable::class.java.isAssignableFrom(DmtCredentialData::class.java)
            ) {
                throw UnsupportedOperationException(
                    DmtCredentialData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null reaches the elvis branch and is rejected,
            // because the property is non-null.
            val credentialData = bundle.get("credentialData") as DmtCredentialData?
                ?: throw IllegalArgumentException("Argument \"credentialData\" is marked as non-null but was passed a null value.")
            return AddBeneficiaryArgs(credentialData)
        }
    }
}
