/*
 * Rebuilds the fragment's arguments from a Bundle. The single cusData entry must be present in the
 * bundle, but its value may be null.
 */
package app.khata.customeradd

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import java.io.Serializable

data class AddKhataCustomerFragmentArgs(
    val cusData: CusDetails?,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddKhataCustomerFragmentArgs {
            // The bundle's class loader is set before any read, so a Parcelable or Serializable
            // CusDetails can be unmarshalled.
            bundle.classLoader = AddKhataCustomerFragmentArgs::class.java.classLoader
            val cusData : CusDetails?
            if (bundle.containsKey("cusData")) {
                // The check runs on the CusDetails class, not on the stored value, so it gives the
                // same result for every bundle.
                if (Parcelable::class.java.isAssignableFrom(CusDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(CusDetails::class.java)) {
                    cusData = bundle.get("cusData") as CusDetails?
                } else {
                    throw UnsupportedOperationException(CusDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key fails here, while a key present with a null value yields args with
                // cusData = null.
                throw IllegalArgumentException("Required argument \"cusData\" is missing and does not have an android:defaultValue")
            }
            return AddKhataCustomerFragmentArgs(cusData)
        }
    }
}
