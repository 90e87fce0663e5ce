/*
 * Builds the navigation arguments for actionId, carrying the mobile number given at construction
 * plus fixed values for amount, transaction type and title. The navigation component reads
 * actionId and arguments, and arguments builds a fresh Bundle on each read. equals and hashCode
 * cover all four values, so two instances with the same mobile compare equal.
 */
package app.balance.transfer

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.IntraTransactionType
import java.io.Serializable
import androidx.navigation.NavDirections

class ActionToIntraTransfer(
    val mobile: String?
) : NavDirections {
    override val actionId: Int = R.id.action_balanceTransferHistoryFragment_to_intraTransferFragment

    // Constants
    val amount: String = ""
    val transactionType: IntraTransactionType = IntraTransactionType.BALANCE_TRANSFER
    val title: String? = "Balance Transfer"

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("mobile", mobile)
        bundle.putString("amount", amount)
        // The type is checked by reflection. A Parcelable type is stored with putParcelable.
        // Otherwise it must be Serializable (every Java enum is), or reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(IntraTransactionType::class.java)) {
            bundle.putParcelable("transactionType", transactionType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(IntraTransactionType::class.java)) {
                throw UnsupportedOperationException(
                    IntraTransactionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("transactionType", transactionType)
        }
        return bundle
    }


    override fun toString(): String {
        return "ActionBalanceTransferHistoryFragmentToIntraTransferFragment(amount=" + amount +
            ", transactionType=" + transactionType + ", title=" + title + ", mobile=" + mobile + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToIntraTransfer) {
            return false
        }
        if (amount != other.amount) {
            return false
        }
        if (transactionType != other.transactionType) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (mobile != other.mobile) {
            return false
        }
        return true
    }

    /**
     * Each field is added to a running total that is multiplied by 31, and a null title or mobile
     * adds 0. Fields that are equal under equals therefore give the same hash.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode() * 31
        result = (transactionType.hashCode() + result) * 31
        result = (result + (title?.hashCode() ?: 0)) * 31
        return result + (mobile?.hashCode() ?: 0)
    }
}
