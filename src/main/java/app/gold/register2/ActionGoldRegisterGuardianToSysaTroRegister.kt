/*
 * Navigation directions for the action between the two fragments named in its action id, carrying
 * an external customer ID and a customer name. The navigation component reads actionId to pick the
 * route and arguments to build the destination's bundle. Both strings default to empty when not
 * given.
 */
package app.gold.register2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

/**
 * Describes the action
 * `action_goldRegisterGuardianFragment_to_sysaTroRegisterFragment`.
 */
class ActionGoldRegisterGuardianToSysaTroRegister(
  public val extCustomerId: String = "",
  public val customerName: String = ""
) : NavDirections {
  public override val actionId: Int =
      R.id.action_goldRegisterGuardianFragment_to_sysaTroRegisterFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // These keys are the names the receiving side must use to read the values back.
      result.putString("extCustomerId", this.extCustomerId)
      result.putString("customerName", this.customerName)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as ActionGoldRegisterGuardianToSysaTroRegister

    if (this.extCustomerId != other.extCustomerId) return false
    if (this.customerName != other.customerName) return false

    return true
  }

  public override fun hashCode(): Int {
    // Combines the same two fields that equals compares, so equal instances get equal hash codes.
    var result = extCustomerId.hashCode()
    result = 31 * result + customerName.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionGoldRegisterGuardianFragmentToSysaTroRegisterFragment(" +
      "extCustomerId=${this.extCustomerId}, customerName=${this.customerName})"
}
