/*
 * Navigation directions from the cash-in home fragment to the deposit fragment, carrying an
 * optional amount string.
 */
package app.cashin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

data class CashInHomeToDepositAction(
  val amount: String? = "",
) : NavDirections {
  override val actionId: Int = R.id.action_cashInHomeFragment_to_cashInDepositFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // A null amount is stored under the "amount" key as a null string; the default value is an
      // empty string.
      result.putString("amount", this.amount)
      return result
    }

  override fun toString(): String = "ActionCashInHomeFragmentToCashInDepositFragment(amount=" + amount + ")"
}
