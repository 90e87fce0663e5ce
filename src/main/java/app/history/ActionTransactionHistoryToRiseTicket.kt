/*
 * Navigation step from transaction history to the ticket-raising screen, carrying only the order
 * id, which may be null, under the key orderId.
 */
package app.history

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

internal data class ActionTransactionHistoryToRiseTicket(val orderId: String?) : NavDirections {
	override val actionId: Int get() = R.id.action_navigation_transaction_history_to_riseTicketFragment
	override val arguments: Bundle get() = Bundle().apply {
		putString("orderId", orderId)
	}

	override fun toString(): String = "ActionNavigationTransactionHistoryToRiseTicketFragment(orderId=$orderId)"
}
