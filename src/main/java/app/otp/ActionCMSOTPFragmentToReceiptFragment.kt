/*
 * Builds the navigation step from the OTP screen to the receipt screen. It carries the order id,
 * master id, transaction type and receipt action in a Bundle that is built afresh on each read of
 * arguments.
 */
package app.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import java.io.Serializable

data class ActionCMSOTPFragmentToReceiptFragment(
    val orderId: String?,
    val type: TransactionModule,
    val masterId: Int,
    val action: ReceiptAction
) : NavDirections {
    override val actionId: Int = R.id.action_CMSOTPFragment_to_receiptFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // A null orderId is stored under the key as a null string.
            bundle.putString("orderId", orderId)
            bundle.putInt("masterId", masterId)
            // The check is on the declared class rather than on the value, so the same branch runs
            // on every call. Type is stored as Parcelable when the class allows it, else as
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(TransactionModule::class.java)) {
                bundle.putParcelable("type", type as Parcelable)
            } else {
                // If TransactionModule is neither Parcelable nor Serializable, reading arguments
                // throws instead of leaving out the key.
                if (!Serializable::class.java.isAssignableFrom(TransactionModule::class.java)) {
                    throw UnsupportedOperationException(TransactionModule::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                bundle.putSerializable("type", type as Serializable)
            }

            // Unlike "type", an unsupported action type is silently left out of the bundle
            if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                bundle.putParcelable("action", action as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                bundle.putSerializable("action", action as Serializable)
            }

            return bundle
        }
}
