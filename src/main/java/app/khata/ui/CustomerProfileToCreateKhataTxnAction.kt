/*
 * Navigation action from the customer profile to the create transaction screen. It passes a
 * required credit type and optional transaction details in a bundle built anew on each read. Each
 * argument is stored as Parcelable if its class allows, otherwise as Serializable.
 */
package app.khata.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.profile.TxnDetails
import com.renreren.shared.util.KhataCreditType
import java.io.Serializable

data class CustomerProfileToCreateKhataTxnAction(
    val txnDetails: TxnDetails?,
    val creditType: KhataCreditType
) : NavDirections {
    override val arguments: Bundle
        get()  {
            val bundle = Bundle()
            // If KhataCreditType is neither Parcelable nor Serializable, creditType is left out of
            // the bundle and no exception is thrown.
            if (Parcelable::class.java.isAssignableFrom(KhataCreditType::class.java)) {
                bundle.putParcelable("creditType", creditType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(KhataCreditType::class.java)) {
                bundle.putSerializable("creditType", creditType as Serializable)
            }
            // The nullable cast lets a null txnDetails be stored under its key. Unlike creditType,
            // an unsupported class here throws.
            if (Parcelable::class.java.isAssignableFrom(TxnDetails::class.java)) {
                bundle.putParcelable("txnDetails", txnDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TxnDetails::class.java)) {
                bundle.putSerializable("txnDetails", txnDetails as Serializable?)
            } else {
                throw UnsupportedOperationException(TxnDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    override val actionId: Int = R.id.action_customerProfileFragment_to_createKhataTxnFragment

    override fun toString(): String =
        "ActionCustomerProfileFragmentToCreateKhataTxnFragment(txnDetails=$txnDetails, creditType=$creditType)"
}
