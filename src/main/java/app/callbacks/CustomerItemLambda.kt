/*
 * A composable wrapper that holds one customer and its select callback and renders them through
 * showCustomerItem on each invoke.
 */
package app.callbacks

import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import com.renreren.model.Customer

internal class CustomerItemLambda(
    private val customer: Customer,
    private val onSelect: (CusDetails) -> Unit
) {

  @Composable
  operator fun invoke() {


    showCustomerItem(customer,onSelect)

  }
}
