/*
 * Turns a tap on a customer into a CusDetails copy of its fields and hands it to onSelect.
 */
package app.callbacks

import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import com.renreren.model.Customer

internal class CustomerSelectAction(
    private val onSelect: (CusDetails) -> Unit,
    private val customer: Customer
) : Function0<Unit> {
  override fun invoke() {
    // CusDetails takes positional arguments, so the order name, mobile, email, attachment, uuid
    // must follow its constructor.
    onSelect(
        CusDetails(
                customer.customerName,
                customer.mobile,
                customer.email,
                customer.attachment,
                customer.uuid
           )
    )
  }
}
