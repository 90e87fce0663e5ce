package app.khata3

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.profile.TxnDetails
import com.renreren.shared.util.KhataCreditType
import java.io.Serializable

/**
 * The default here matches the fallback in fromBundle, so building the arguments directly and
 * reading them from a Bundle without "creditType" give the same credit type.
 */
data class CreateKhataTxnFragmentArgs(
    val txnDetails: TxnDetails?,
    val creditType: KhataCreditType = KhataCreditType.CREDIT_GIVEN,
) {

    companion object {
        fun fromBundle(bundle: Bundle): CreateKhataTxnFragmentArgs {
            // This is set before any get call so the Bundle can rebuild TxnDetails and
            // KhataCreditType with the app's class loader rather than the system one.
            bundle.setClassLoader(CreateKhataTxnFragmentArgs::class.java.classLoader)
            val txnDetails : TxnDetails?
            val creditType: KhataCreditType?
            if (bundle.containsKey("creditType")) {
                // The type check depends only on the class, not on the stored value. If a value is
                // stored under the key but has another type, the cast throws ClassCastException.
                creditType = if (Parcelable::class.java.isAssignableFrom(KhataCreditType::class.java) ||
                    Serializable::class.java.isAssignableFrom(KhataCreditType::class.java)) {
                    bundle.get("creditType") as KhataCreditType?
                } else {
                    throw UnsupportedOperationException(KhataCreditType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null is rejected. Only a missing key gets the
                // default.
                if(creditType == null){
                    throw IllegalArgumentException("Argument \"creditType\" is marked as non-null but was passed a null value.")
                }
            } else {
                creditType = KhataCreditType.CREDIT_GIVEN
            }
            if (bundle.containsKey("txnDetails")) {
                txnDetails = if (Parcelable::class.java.isAssignableFrom(TxnDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(TxnDetails::class.java)
                ) {
                    bundle.get("txnDetails") as TxnDetails?
                } else {
                    throw UnsupportedOperationException(
                        TxnDetails::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Unlike creditType, txnDetails has no default, so a Bundle without this key can't
                // be turned into arguments.
                throw IllegalArgumentException("Required argument \"txnDetails\" is missing and does not have an android:defaultValue")
            }

            return CreateKhataTxnFragmentArgs(txnDetails = txnDetails, creditType = creditType)
        }

    }
}
