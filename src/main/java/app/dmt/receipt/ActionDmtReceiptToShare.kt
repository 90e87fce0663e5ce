/*
 * Describes one navigation action that carries a transaction id and optional credential data from
 * the receipt destination to the share destination. The arguments getter builds a fresh Bundle on
 * every read, under the keys "credentialData" and "transactionMasterId", the same keys
 * DmtReceiptFragmentArgs reads back. equals and hashCode compare both fields, so two actions with
 * equal values count as the same.
 */
package app.dmt.receipt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import java.io.Serializable

class ActionDmtReceiptFragmentToDmtShareFragment(
    val transactionMasterId: Int, val credentialData: DmtCredentialData?
) :
    NavDirections {
    override val actionId: Int get() = R.id.action_dmtReceiptFragment_to_dmtShareFragment

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The check runs at runtime against the class of DmtCredentialData. If that class is
        // neither Parcelable nor Serializable, no "credentialData" entry is written at all.
        if (Parcelable::class.java.isAssignableFrom(DmtCredentialData::class.java)) {
            bundle.putParcelable("credentialData", credentialData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DmtCredentialData::class.java)) {
            bundle.putSerializable("credentialData", credentialData as Serializable?)
        }
        bundle.putInt("transactionMasterId", this.transactionMasterId)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using an is-check means an instance of a subclass never
        // equals an instance of this class.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ActionDmtReceiptFragmentToDmtShareFragment

        if (this.transactionMasterId != that.transactionMasterId) return false
        if (if (this.credentialData != null)
                (this.credentialData != that.credentialData)
            else
                (that.credentialData != null)
        ) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + this.transactionMasterId
        // For example, id 5 with null credential data gives 31 * (31 * 0 + 5) + 0 = 155.
        result = 31 * result + (if (this.credentialData != null) this.credentialData.hashCode() else 0)
        return result
    }

    override fun toString(): String =
        "ActionDmtReceiptFragmentToDmtShareFragment(transactionMasterId=$transactionMasterId, credentialData=$credentialData)"
}
