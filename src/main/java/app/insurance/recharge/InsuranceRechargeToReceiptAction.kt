/*
 * Describes the move from the insurance recharge screen to the receipt screen. A new Bundle is
 * built each time arguments is read. orderId and masterId go in directly, while transactionModule
 * and receiptAction are stored as Parcelable or Serializable depending on their declared classes.
 */
package app.insurance.recharge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import java.io.Serializable

data class InsuranceRechargeToReceiptAction(
    val orderId: String?,
    val transactionModule: TransactionModule,
    val masterId: Int,
    val receiptAction: ReceiptAction
) : NavDirections {
    override val actionId: Int = R.id.action_insuranceRechargeFragment_to_receiptFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            result.putInt("masterId", this.masterId)
            // The test is on the declared class, not the instance, so the same branch is taken for
            // every instance and the cast that follows matches it.
            if (Parcelable::class.java.isAssignableFrom(TransactionModule::class.java)) {
                result.putParcelable("type", this.transactionModule as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(TransactionModule::class.java)) {
                    // When the class is neither Parcelable nor Serializable, reading arguments
                    // throws instead of returning a Bundle.
                    throw UnsupportedOperationException(TransactionModule::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("type", this.transactionModule as Serializable)
            }

            if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                result.putParcelable("action", this.receiptAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                result.putSerializable("action", this.receiptAction as Serializable)
            }

            return result
        }

    /**
     * Uses the labels type and action for transactionModule and receiptAction, the same keys the
     * Bundle uses.
     */
    override fun toString(): String =
        "ActionInsuranceRechargeFragmentToReceiptFragment(orderId=" + orderId + ", type=" + transactionModule +
            ", masterId=" + masterId + ", action=" + receiptAction + ")"
}
