/*
 * Builds the navigation action from the gold home screen to the receipt screen. It puts an
 * optional order id, a transaction module type, a master id and a receipt action into the bundle.
 * A fresh bundle is built on each read of arguments.
 */
package app.gold.home

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction

data class ActionGoldHomeFragmentToReceiptFragment(
    public val orderId: String?,

    public val type: TransactionModule,

    public val masterId: Int,

    public val action: ReceiptAction
) : NavDirections {
    @IdRes
    override val actionId: Int = R.id.action_goldHomeFragment_to_receiptFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null orderId is stored as a null string under "orderId".
            result.putString("orderId", this.orderId)
            // TransactionModule must be Parcelable or Serializable; otherwise reading arguments
            // throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(TransactionModule::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(TransactionModule::class.java)) {
                result.putSerializable("type", this.type as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(TransactionModule::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putInt("masterId", this.masterId)
            // Unlike type, this has no throwing branch: if ReceiptAction is neither Parcelable nor
            // Serializable, the bundle simply has no "action" key.
            if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                result.putParcelable("action", this.action as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                result.putSerializable("action", this.action as java.io.Serializable)
            }

            return result
        }
}
