/*
 * Packs an order id, master id, transaction type and receipt action into a Bundle for navigating
 * from bill payment to the receipt screen, under a fixed action id.
 */
package app.bbps2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import java.io.Serializable

data class ActionBillPaymentFragmentToReceiptFragment(
    val orderId: String?,
    val type: TransactionModule,
    val masterId: Int,
    val action: ReceiptAction
) : NavDirections {

    override val actionId: Int = R.id.action_billPaymentFragment_to_receiptFragment

    /**
     * Built fresh on each read; a null orderId is stored as null.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("orderId", orderId)
            putInt("masterId", masterId)

            // Handle 'type' of generic Enum/Parcelable
            if (Parcelable::class.java.isAssignableFrom(TransactionModule::class.java)) {
                // The branch is chosen by the declared class rather than the instance, so every
                // call takes the same branch.
                putParcelable("type", type as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TransactionModule::class.java)) {
                // An enum class lands here, since Java enums are Serializable.
                putSerializable("type", type)
            } else {
                // Thrown from the getter, so the failure surfaces only when arguments are read.
                throw UnsupportedOperationException("${TransactionModule::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // Handle 'action'; unsupported types are skipped
            if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                putParcelable("action", action as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                putSerializable("action", action)
            }
        }
}
