/*
 * Lists the events the customer profile screen can raise: clearing, adding a transaction, editing
 * a customer or a transaction, setting a reminder and dismissing. Each case that carries data
 * holds the item it needs.
 */
package app.khata.ui

import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import com.renreren.mahaepay_aeps.ui.model.profile.TxnDetails
import com.renreren.shared.util.KhataCreditType

sealed class CustomerProfileEvent {
    object ClearEvent : CustomerProfileEvent()
    data class AddTxnEvent(val creditType: KhataCreditType) : CustomerProfileEvent()
    data class EditCustomerEvent(val cusData: CusDetails) : CustomerProfileEvent()
    data class EditTxnEvent(val item: TxnDetails) : CustomerProfileEvent()
    data class SetReminderEvent(val cusData: CusDetails) : CustomerProfileEvent()
    object DismissEvent : CustomerProfileEvent()
}
