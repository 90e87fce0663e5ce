/*
 * Carries the optional customer details for the registration success screen and rebuilds them from
 * a Bundle. fromBundle reads the "data" entry only when BundleArgs.containsArg reports it, so a
 * missing entry gives args with null data.
 */
package app.gold.register2

import android.os.Bundle
import android.os.Parcelable
import app.navigation.BundleArgs
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import java.io.Serializable

data class GoldRegistrationSuccessArgs(
    val data: GoldRegisterCustomerDetails? = null
) {
    companion object {
        
        fun fromBundle(bundle: Bundle): GoldRegistrationSuccessArgs {
            var data: GoldRegisterCustomerDetails? = null
            if (BundleArgs.containsArg(bundle, "bundle", GoldRegistrationSuccessArgs::class.java, "data")) {
                // Throws UnsupportedOperationException when GoldRegisterCustomerDetails implements
                // neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(GoldRegisterCustomerDetails::class.java) && !Serializable::class.java.isAssignableFrom(GoldRegisterCustomerDetails::class.java)) {
                    throw UnsupportedOperationException(GoldRegisterCustomerDetails::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null gives null data; a value of another type makes the cast throw.
                data = bundle.get("data") as GoldRegisterCustomerDetails?
            }
            return GoldRegistrationSuccessArgs(data)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoldRegistrationSuccessArgs) return false
        return data == other.data
    }
    /**
     * Kotlin's nullable hashCode returns 0 for null data, consistent with equals comparing only
     * data.
     */
    override fun hashCode(): Int {
        return data.hashCode()
    }
    override fun toString(): String {
        return "GoldRegistrationSuccessFragmentArgs(data=" + data + ")"
    }
}
