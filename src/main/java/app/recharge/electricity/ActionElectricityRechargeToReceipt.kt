/*
 * Describes one navigation step from the electricity recharge screen to the receipt screen. It
 * carries the order ID, transaction module, master ID and receipt action, turns them into a Bundle
 * on demand through arguments, and compares by value over all four properties.
 */
package app.recharge.electricity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import java.io.Serializable

class ActionElectricityRechargeToReceipt(
  public val orderId: String?,
  public val type: TransactionModule,
  public val masterId: Int,
  public val action: ReceiptAction,
) : NavDirections {
  override val actionId: Int = R.id.action_electricityRechargeFragment_to_receiptFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The keys are fixed strings, and a null orderId is stored as a null entry under "orderId".
      result.putString("orderId", this.orderId)
      result.putInt("masterId", this.masterId)
      // The check is on the declared class TransactionModule, not on the value, so every call
      // takes the same branch; an enum type is Serializable and lands in putSerializable.
      if (Parcelable::class.java.isAssignableFrom(TransactionModule::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TransactionModule::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(TransactionModule::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
        result.putParcelable("action", this.action as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
        result.putSerializable("action", this.action as Serializable)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionElectricityRechargeToReceipt) return false
    if (this.orderId != other.orderId) return false
    if (this.type != other.type) return false
    if (this.masterId != other.masterId) return false
    if (this.action != other.action) return false
    return true
  }

  /**
   * Uses the usual 31-multiplier combination: with a null orderId, type hash 2, masterId 5 and
   * action hash 3, the result is 31*(31*2+5)+3 = 2080.
   */
  override fun hashCode(): Int {
    var result = this.orderId?.hashCode() ?: 0
    result = 31 * result + this.type.hashCode()
    result = 31 * result + masterId
    result = 31 * result + this.action.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionElectricityRechargeFragmentToReceiptFragment(orderId=" +
        "${this.orderId}, type=${this.type}, masterId=${this.masterId}, action=${this.action})"
  }
}
