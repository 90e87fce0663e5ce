/*
 * Reads the optional customer-details argument for the add-bank screen from a Bundle. fromBundle
 * sets the class loader, casts the "data" entry when the key is present, and yields null when it
 * is absent. The Parcelable and Serializable branches cast the same way; a type that is neither
 * makes the call throw UnsupportedOperationException.
 */
package app.inject.gold

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import java.io.Serializable

data class GoldRegisterAddBankFragmentArgs(
    @JvmField
    val data: GoldRegisterCustomerDetails? = null
) {
    companion object {
        fun fromBundle(bundle: Bundle): GoldRegisterAddBankFragmentArgs {
            // The custom details object can only be rebuilt from the bundle when a class loader
            // that knows its class is set first.
            bundle.setClassLoader(GoldRegisterAddBankFragmentArgs::class.java.classLoader)
            var __data: GoldRegisterCustomerDetails?
            if (bundle.containsKey("data")) {
                if ((Parcelable::class.java.isAssignableFrom(GoldRegisterCustomerDetails::class.java))) {
                    __data =
                        bundle.get("data") as GoldRegisterCustomerDetails?
                } else if ((Serializable::class.java.isAssignableFrom(
                        GoldRegisterCustomerDetails::class.java
                    ))
                ) {
                    __data =
                        bundle.get("data") as GoldRegisterCustomerDetails?
                } else {
                    throw UnsupportedOperationException(
                        GoldRegisterCustomerDetails::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __data = null
            }
            return GoldRegisterAddBankFragmentArgs(__data)
        }
    }
}
