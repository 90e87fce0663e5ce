/*
 * Describes the navigation from the receipt screen to the AEPS home screen, carrying one receipt
 * action that defaults to NONE. The navigation library reads actionId for the route and arguments
 * for the payload, and equality and hashing depend only on that action.
 */
package receipt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.ReceiptAction
import java.io.Serializable

class ActionReceiptFragmentToAepsHomeFragment(
  public val action: ReceiptAction = ReceiptAction.NONE
) : NavDirections {
  public override val actionId: Int =
      R.id.action_receiptFragment_to_aepsHomeFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The branch is chosen by checking the ReceiptAction class. If it is neither Parcelable nor
      // Serializable, no "action" key is written and no error is raised.
      if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
        result.putParcelable("action", this.action as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
        result.putSerializable("action", this.action as Serializable)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionReceiptFragmentToAepsHomeFragment) return false

    other as ActionReceiptFragmentToAepsHomeFragment

    if (action != other.action) return false

    return true
  }

  /**
   * The hash comes from the action alone, which matches equals.
   */
  public override fun hashCode(): Int {
    var result = action.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionReceiptFragmentToAepsHomeFragment(action=$action)"
}
