/*
 * Reads the intra transfer screen's arguments from a Bundle into a data class. amount and
 * transactionType are required and non-null, while title and mobile are optional.
 */
package app.intra.transfer

import android.os.Bundle
import android.os.Parcelable
import com.renreren.shared.util.IntraTransactionType
import java.io.Serializable

public data class IntraTransferFragmentArgs(
    val amount: String,
    val transactionType: IntraTransactionType,
    val title: String?,
    val mobile: String?
) {

    public companion object Companion {

        /**
         * Keys are checked in a fixed order, amount first and then transactionType, so a bundle
         * missing both fails with the amount message. title and mobile become null when absent or
         * stored as null.
         */
        public fun fromBundle(bundle: Bundle): IntraTransferFragmentArgs {
            // Sets the class loader before anything is read, so the bundle can rebuild a
            // Parcelable or Serializable transactionType that belongs to this app's classes.
            bundle.classLoader = IntraTransferFragmentArgs::class.java.getClassLoader()
            val title = if (bundle.containsKey("title")) bundle.getString("title") else null
            val mobile = if (bundle.containsKey("mobile") ) bundle.getString("mobile") else  null
            if (!bundle.containsKey("amount")) {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            } else {
                // A key that is present but holds null fails with a different message than a
                // missing key.
                val amount = bundle.getString("amount") ?: throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("transactionType")) {
                    throw IllegalArgumentException("Required argument \"transactionType\" is missing and does not have an android:defaultValue")
                } else if (Parcelable::class.java.isAssignableFrom(IntraTransactionType::class.java) || Serializable::class.java.isAssignableFrom(
                        IntraTransactionType::class.java)) {
                    // The cast allows null, so the elvis operator can raise the null-value
                    // message; a stored value of another type throws ClassCastException from the
                    // cast.
                    val transactionType = bundle.get("transactionType") as IntraTransactionType? ?: throw IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.")
                    return IntraTransferFragmentArgs(amount,transactionType, title, mobile)
                } else {
                    // This depends only on the class, not on the bundle, so it gives the same
                    // outcome on every call.
                    throw UnsupportedOperationException(IntraTransactionType::class.java.getName() +
                       " must implement Parcelable or Serializable or must be an Enum.")
                }

            }
        }
    }

}
