/*
 * Rebuilds the share screen's arguments from a Bundle. fromBundle requires orderId and type and
 * throws IllegalArgumentException when either key is absent or type is null. masterId defaults to
 * 0 when its key is absent. orderId can still be null if its key holds null.
 */
package app.share.args

import android.os.Bundle
import android.os.Parcelable
import com.renreren.model.TransactionModule
import java.io.Serializable

data class ShareFragmentArgs(
    val orderId: String?,
    val type: TransactionModule,
    val masterId: Int,
) {
    companion object ArgsFactory {
        fun fromBundle(bundle: Bundle): ShareFragmentArgs {
            // The class loader lets the Bundle unmarshal the TransactionModule value stored under
            // type.
            bundle.setClassLoader(ShareFragmentArgs::class.java.classLoader)
            val __orderId: String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __masterId: Int = if (bundle.containsKey("masterId")) {
                bundle.getInt("masterId")
            } else {
                0
            }
            val __type: TransactionModule?
            if (bundle.containsKey("type")) {
                // This check runs only when a type key is present. It throws
                // UnsupportedOperationException if TransactionModule is neither Parcelable nor
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(TransactionModule::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TransactionModule::class.java)
                ) {
                    throw UnsupportedOperationException(TransactionModule::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // bundle.get returns the raw stored object, so a value of another class fails this
                // cast with ClassCastException.
                __type = bundle.get("type") as TransactionModule?
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return ShareFragmentArgs(__orderId, __type, __masterId)
        }
    }
}
