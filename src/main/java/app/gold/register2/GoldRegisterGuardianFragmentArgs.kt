/*
 * Holds optional customer details for the guardian step and rebuilds them from a Bundle. An absent
 * key gives null data; otherwise the stored value is read and cast.
 */
package app.gold.register2

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import java.io.Serializable

data class GoldRegisterGuardianFragmentArgs(
    val data: GoldRegisterCustomerDetails? = null
) {
    @Suppress("UNCHECKED_CAST")
    companion object ArgsFactory {
        fun fromBundle(bundle: Bundle): GoldRegisterGuardianFragmentArgs {
            // Setting the class loader first lets a Parcelable of an app class be unmarshalled.
            bundle.setClassLoader(GoldRegisterGuardianFragmentArgs::class.java.classLoader)
            val __data : GoldRegisterCustomerDetails?
            if (bundle.containsKey("data")) {
                // This type check has the same result for every call, so if it fails, any bundle
                // holding the key throws.
                if (Parcelable::class.java.isAssignableFrom(GoldRegisterCustomerDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(GoldRegisterCustomerDetails::class.java)) {
                    // A stored null yields null data; a value of another type fails the cast.
                    __data = bundle.get("data") as GoldRegisterCustomerDetails?
                } else {
                    throw UnsupportedOperationException(GoldRegisterCustomerDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __data = null
            }
            return GoldRegisterGuardianFragmentArgs(__data)
        }
    }
}
