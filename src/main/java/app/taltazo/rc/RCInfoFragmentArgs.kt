/*
 * Holds the single required navigation argument, a TaltazoDataPayload stored under the key "data",
 * and rebuilds it from a Bundle. Equality, hash and text form depend only on data.
 */
package app.taltazo.rc

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import java.io.Serializable

class RCInfoFragmentArgs constructor(
    val data: TaltazoDataPayload
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RCInfoFragmentArgs) return false
        if (this.data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "RCInfoFragmentArgs(data=$data)"
    }
    companion object ArgsFactory {
        fun fromBundle(bundle: Bundle): RCInfoFragmentArgs {
            // The class loader is set first so the bundle can unmarshal the payload class when it
            // is read.
            bundle.setClassLoader(RCInfoFragmentArgs::class.java.classLoader)
            return if (bundle.containsKey("data")) {
                // The payload is read directly when its class is Parcelable or Serializable;
                // otherwise the call throws UnsupportedOperationException before looking at the
                // value.
                val data = if (Parcelable::class.java.isAssignableFrom(TaltazoDataPayload::class.java) ||
                    Serializable::class.java.isAssignableFrom(TaltazoDataPayload::class.java)
                ) {
                    bundle["data"] as TaltazoDataPayload?
                } else {
                    throw UnsupportedOperationException((TaltazoDataPayload::class.java.name) + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected just like a missing key,
                // both with IllegalArgumentException.
                if (data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
                RCInfoFragmentArgs(data)
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
