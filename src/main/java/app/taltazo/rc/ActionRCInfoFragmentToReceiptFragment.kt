/*
 * Navigation directions from the RC info screen to the receipt screen, carrying an order id, a
 * transaction module, a master id and a receipt action. actionId is a fixed destination, and
 * arguments packs the values into a new Bundle on every read. equals, hashCode and toString use
 * all four fields, so two directions with the same values are interchangeable.
 */
package app.taltazo.rc

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import java.io.Serializable
import androidx.navigation.NavDirections

class ActionRCInfoFragmentToReceiptFragment(
    val orderId: String?,
    val type: TransactionModule,
    val masterId: Int,
    val action: ReceiptAction
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_RCInfoFragment_to_receiptFragment
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("orderId", this.orderId)
        bundle.putInt("masterId", this.masterId)
        // The type is stored as Parcelable if TransactionModule implements that interface,
        // otherwise as Serializable; if it implements neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(TransactionModule::class.java)) {
            bundle.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransactionModule::class.java)) {
            bundle.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException((TransactionModule::class.java.name) + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Unlike type, an action that is neither Parcelable nor Serializable is left out of the
        // bundle without an error.
        if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
            bundle.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
            bundle.putSerializable("action", this.action as Serializable)
        }

        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ActionRCInfoFragmentToReceiptFragment) {
            if (this.orderId != other.orderId) {
                return false
            } else if (this.type != other.type) {
                return false
            } else if (this.masterId != other.masterId) {
                return false
            } else {
                return this.action == other.action
            }
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // A null orderId hashes as 0; with type hash t, masterId m and action hash a, the result
        // is ((0*31 + t)*31 + m)*31 + a.
        var result = if (this.orderId != null) this.orderId.hashCode() else 0
        result = (result * 31 + this.type.hashCode()) * 31 + this.masterId
        return result * 31 + this.action.hashCode()
    }

    override fun toString(): String {
        return "ActionRCInfoFragmentToReceiptFragment(orderId=" + this.orderId + ", type=" + this.type + ", masterId=" + this.masterId + ", action=" + this.action + ")"
    }
}
