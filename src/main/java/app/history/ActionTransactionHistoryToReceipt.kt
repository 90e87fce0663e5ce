/*
 * Describes the navigation step from transaction history to the receipt screen. It packs the order
 * id, master id, transaction type and receipt action into a Bundle under fixed keys.
 */
package app.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import java.io.Serializable

internal data class ActionTransactionHistoryToReceipt(
	val orderId: String?,
	val type: TransactionModule,
	val masterId: Int,
	val action: ReceiptAction,
) : NavDirections {
	override val actionId: Int = R.id.action_navigation_transaction_history_to_receiptFragment
	
	/**
	 * A new Bundle is built on every read. Whether type and action are stored as Parcelable or
	 * Serializable is decided by checking their declared classes, not the values.
	 */
	override val arguments: Bundle get() = Bundle().apply {
		putString("orderId", orderId)
		putInt("masterId", masterId)
		
		when {
			// If TransactionModule implements neither interface, reading arguments throws
			// UnsupportedOperationException.
			Parcelable::class.java.isAssignableFrom(TransactionModule::class.java) -> {
				putParcelable("type", type as Parcelable)
			}
			Serializable::class.java.isAssignableFrom(TransactionModule::class.java) -> {
				putSerializable("type", type)
			}
			else -> throw UnsupportedOperationException("${TransactionModule::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
		}
		
		when {
			Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java) -> {
				putParcelable("action", action as Parcelable)
			}
			Serializable::class.java.isAssignableFrom(ReceiptAction::class.java) -> {
				putSerializable("action", action)
			}
		}
	}

	override fun toString(): String =
		"ActionNavigationTransactionHistoryToReceiptFragment(orderId=$orderId, type=$type, masterId=$masterId, action=$action)"
}
