/*
 * Carries the navigation from the plan picker to the receipt screen. It packs the order id, master
 * id, transaction type and receipt action into a Bundle.
 */
package app.recharge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import java.io.Serializable

data class ActionPickPlanToReceipt(
   val orderId: String?, val type: TransactionModule, val masterId: Int, val action: ReceiptAction
) : NavDirections {

   /**
    * Navigation action the NavController follows to the receipt destination.
    */
   override val actionId = R.id.action_pickPlanFragment_to_receiptFragment


   /**
    * Builds a new Bundle on each read; its keys must match the receipt screen's argument names.
    */
   override val arguments: Bundle
      get() {
         val result = Bundle()
         result.putString("orderId", this.orderId)
         result.putInt("masterId", this.masterId)
         // Enums are Serializable, so they take the second branch; a type that is neither makes
         // this getter throw.
         if (Parcelable::class.java.isAssignableFrom(TransactionModule::class.java)) {
            result.putParcelable("type", this.type as Parcelable?)
         } else if (Serializable::class.java.isAssignableFrom(TransactionModule::class.java)) {
            result.putSerializable("type", this.type as Serializable?)
         } else {
            throw UnsupportedOperationException(TransactionModule::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
         }

         // Unlike type, an action that is neither is just left out.
         if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
            result.putParcelable("action", this.action as Parcelable?)
         } else if (Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
            result.putSerializable("action", this.action as Serializable?)
         }

         return result
      }

   override fun toString(): String {
      return "ActionPickPlanFragmentToReceiptFragment(orderId=$orderId, type=$type, masterId=$masterId, action=$action)"
   }
}
