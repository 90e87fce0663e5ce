/*
 * Rebuilds the add-address screen arguments from a Bundle. fromBundle checks that the addressData
 * key is present and that AddressesData can be stored in a Bundle, then wraps the value, which may
 * be null, in the data class.
 */
package address.ui

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.quaritec.AddressesData
import java.io.Serializable

data class AddAddressFragmentArgs(
    val addressData: AddressesData?,
) {
    companion object {
        fun fromBundle(bundle: Bundle): AddAddressFragmentArgs {
            bundle.setClassLoader(AddAddressFragmentArgs::class.java.classLoader)
            // The key has to be present even when its value is null. An absent key throws.
            if (!bundle.containsKey("addressData")) {
                throw IllegalArgumentException("Required argument \"addressData\" is missing and does not have an android:defaultValue")
            }
            val __addressData : AddressesData?
            if (Parcelable::class.java.isAssignableFrom(AddressesData::class.java) ||
                Serializable::class.java.isAssignableFrom(AddressesData::class.java)) {
                // A null stored value passes through as a null addressData.
                __addressData =  bundle.get("addressData") as AddressesData?
            } else {
                throw UnsupportedOperationException(AddressesData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return AddAddressFragmentArgs(
                __addressData
            )
        }
    }
}
