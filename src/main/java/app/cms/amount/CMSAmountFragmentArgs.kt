/*
 * Rebuilds the CMS amount screen's typed arguments from a navigation Bundle and throws rather than
 * return a partial object. The single required entry, "parameters", must be present and non-null,
 * and CMSAmountParams must be Parcelable or Serializable.
 */
package app.cms.amount

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.cms.CMSAmountParams
import java.io.Serializable

data class CMSAmountFragmentArgs(val parameters: CMSAmountParams) {

    companion object {
        fun fromBundle(bundle: Bundle): CMSAmountFragmentArgs {
            // The class loader is set first so that bundle.get can unmarshal a parceled
            // CMSAmountParams.
            bundle.classLoader = CMSAmountFragmentArgs::class.java.classLoader
            val __parameters : CMSAmountParams?
            if (bundle.containsKey("parameters")) {
                if (Parcelable::class.java.isAssignableFrom(CMSAmountParams::class.java) || Serializable::class.java.isAssignableFrom(CMSAmountParams::class.java)) {
                    // The check above tests only the declared class, so this cast throws
                    // ClassCastException if the stored value has another type.
                    __parameters = bundle.get("parameters") as CMSAmountParams?
                } else {
                    throw UnsupportedOperationException(CMSAmountParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__parameters == null) {
                    throw IllegalArgumentException("Argument \"parameters\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parameters\" is missing and does not have an android:defaultValue")
            }
            return CMSAmountFragmentArgs(__parameters)
        }
    }
}
