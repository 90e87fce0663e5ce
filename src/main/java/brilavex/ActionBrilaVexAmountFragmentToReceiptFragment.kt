/*
 * Describes the move from the amount screen to the receipt screen. actionId names the navigation
 * action, and arguments builds a new Bundle each time it is read. That Bundle packs orderId,
 * masterId, type and action under fixed string keys, and the receiving screen must read it back by
 * those same keys.
 */
package brilavex

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionBrilaVexAmountFragmentToReceiptFragment(
    val orderId: String?,
    val type: TransactionModule,
    val masterId: Int,
    val action: ReceiptAction
) : NavDirections {
    override val actionId: Int = R.id.action_brilaVexAmountFragment_to_receiptFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("orderId", orderId)
            putInt("masterId", masterId)

            // The check is made on TransactionModule's declared class, not on the value, so the
            // same branch is taken on every read; if neither interface applies, reading arguments
            // throws.
            if (Parcelable::class.java.isAssignableFrom(TransactionModule::class.java)) {
                putParcelable("type", type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TransactionModule::class.java)) {
                putSerializable("type", type as Serializable)
            } else {
                throw UnsupportedOperationException(
                    TransactionModule::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // This chain has no else branch, so if ReceiptAction were neither kind, the "action"
            // key would simply be absent rather than throwing.
            if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                putParcelable("action", action as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                putSerializable("action", action as Serializable)
            }
        }
}
