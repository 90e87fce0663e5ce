/*
 * Describes the navigation from the receipt screen to the share screen, carrying an order id, a
 * transaction module and a master id. Building arguments puts all three into a Bundle under fixed
 * keys, and equality and hashing cover all three fields.
 */
package receipt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransactionModule
import java.io.Serializable

class ActionReceiptFragmentToShareFragment(
  public val orderId: String?,
  public val type: TransactionModule,
  public val masterId: Int
) : NavDirections {
  public override val actionId: Int =
      R.id.action_receiptFragment_to_shareFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("orderId", this.orderId)
      result.putInt("masterId", this.masterId)
      // The order id may be null and is stored as it is. The module is written as Parcelable or
      // Serializable. If TransactionModule is neither, reading arguments throws rather than
      // dropping the value.
      if (Parcelable::class.java.isAssignableFrom(TransactionModule::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TransactionModule::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(TransactionModule::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun toString(): String =
      "ActionReceiptFragmentToShareFragment(orderId=$orderId, type=$type, masterId=$masterId)"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionReceiptFragmentToShareFragment) return false

    other as ActionReceiptFragmentToShareFragment

    if (orderId != other.orderId) return false
    if (type != other.type) return false
    if (masterId != other.masterId) return false

    return true
  }

  public override fun hashCode(): Int {
    // A null orderId hashes to 0. For example, with orderId null, type hash h and masterId 5, the
    // result is 31 * (31 * 0 + h) + 5.
    var result = orderId.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + masterId
    return result
  }
}
