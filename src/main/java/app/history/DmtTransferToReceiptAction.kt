/*
 * Navigation step from the money transfer screen to its receipt screen, carrying the transaction
 * master id and optional credential data in a Bundle.
 */
package app.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import java.io.Serializable

data class DmtTransferToReceiptAction(
	val transactionMasterId: Int,
	val credentialData: DmtCredentialData?
) : NavDirections {
	override val actionId: Int get() = R.id.action_dmtTransferFragment_to_dmtReceiptFragment
	override val arguments: Bundle get() = Bundle().apply {
		// Credential data is stored as Parcelable or Serializable according to its class. A null
		// value is stored as null, and a class of neither kind adds no entry.
		when {
			Parcelable::class.java.isAssignableFrom(DmtCredentialData::class.java) -> {
				putParcelable("credentialData", credentialData as Parcelable?)
			}
			Serializable::class.java.isAssignableFrom(DmtCredentialData::class.java) -> {
				putSerializable("credentialData", credentialData as Serializable?)
			}
		}
		putInt("transactionMasterId", transactionMasterId)
	}

	override fun toString(): String =
		"ActionDmtTransferFragmentToDmtReceiptFragment(transactionMasterId=$transactionMasterId, credentialData=$credentialData)"
}
