/*
 * Describes the navigation action from the transfer screen to the receipt screen. It packs a
 * transaction id and optional credential data into the argument bundle that the receipt
 * destination reads by key.
 */
package app.dmt.transfer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import java.io.Serializable

class ActionToReceiptFragment(
    val transactionMasterId: Int,
    val credentialData: DmtCredentialData?
) : NavDirections {
    override
    val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, then Serializable. If DmtCredentialData is neither, the
            // key is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(DmtCredentialData::class.java)) {
                result.putParcelable("credentialData", this.credentialData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DmtCredentialData::class.java)) {
                result.putSerializable("credentialData", this.credentialData as Serializable?)
            }
            result.putInt("transactionMasterId", this.transactionMasterId)
            return result
        }

    override
    val actionId: Int
        get() = R.id.action_dmtTransferFragment_to_dmtReceiptFragment

    override
    /**
     * Equality and hashing both use the two constructor values, so two actions with the same id
     * and equal credentials compare equal.
     */
    fun equals(other: Any?): Boolean = this === other || other is ActionToReceiptFragment && this.transactionMasterId == other.transactionMasterId && this.credentialData == other.credentialData

    override
    /**
     * For example, id 5 with null credentials hashes to 5 * 31 + 0 = 155.
     */
    fun hashCode(): Int = this.transactionMasterId * 31 + (this.credentialData?.hashCode() ?: 0)

    override
    fun toString(): String = "ActionDmtTransferFragmentToDmtReceiptFragment(transactionMasterId=${this.transactionMasterId}, credentialData=${this.credentialData})"
}
