/*
 * Navigation directions to the receipt screen, carrying an order id, transaction type, master id
 * and receipt action. Each read of the arguments getter builds a new Bundle from the stored
 * fields, so the values are fixed when the object is created.
 */
package app.aeps.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import java.io.Serializable

data class ActionAepsHomeFragmentToReceiptFragment(
  val orderId: String?,

  val type: TransactionModule,

  val masterId: Int,

  val action: ReceiptAction
) : NavDirections {
  override val actionId: Int = R.id.action_aepsHomeFragment_to_receiptFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // A null orderId is stored as a null string entry.
      result.putString("orderId", this.orderId)
      result.putInt("masterId", this.masterId)
      // The type is written as a Parcelable or a Serializable, whichever TransactionModule
      // implements, and anything else throws.
      if (Parcelable::class.java.isAssignableFrom(TransactionModule::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TransactionModule::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(TransactionModule::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The action uses the same check, but there is no throwing branch here, so a ReceiptAction
      // that is neither type leaves no action entry.
      if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
        result.putParcelable("action", this.action as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
        result.putSerializable("action", this.action as Serializable)
      }
      return result
    }
}
