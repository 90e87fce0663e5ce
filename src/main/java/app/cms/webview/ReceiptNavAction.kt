/*
 * Navigation directions from the CMS web view destination to the receipt destination. They carry
 * the order id, transaction module, master id and receipt action as Bundle arguments under fixed
 * keys, which the receipt side must read with the same names.
 */
package app.cms.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import java.io.Serializable

/** CMSWebView Fragment -> Receipt Fragment */
data class ReceiptNavAction(
    val orderId: String?,
    val type: TransactionModule,
    val masterId: Int,
    val action: ReceiptAction
) : NavDirections {

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("orderId", orderId)
            // The type check runs each time arguments is read, and Parcelable is chosen before
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(TransactionModule::class.java)) {
                putParcelable("type", type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TransactionModule::class.java)) {
                putSerializable("type", type as Serializable)
            } else {
                // If TransactionModule is neither, reading arguments throws.
                throw UnsupportedOperationException(TransactionModule::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            putInt("masterId", masterId)

            // There is no else branch here, so an action of neither kind leaves the "action" key
            // out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                putParcelable("action", action as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
                putSerializable("action", action as Serializable)
            }
        }

    /**
     * A fixed resource id that names this transition in the navigation graph.
     */
    override val actionId: Int =
        R.id.action_CMSWebViewFragment_to_receiptFragment

    override fun toString(): String =
        "ActionCMSWebViewFragmentToReceiptFragment(orderId=$orderId, type=$type, masterId=$masterId, action=$action)"
}
