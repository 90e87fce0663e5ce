/*
 * Rebuilds the receipt screen's arguments from a navigation Bundle. fromBundle reads each key in
 * turn. It throws IllegalArgumentException when a required key is missing or a non-null argument
 * holds null. For optional keys it fills in defaults: masterId becomes 0 and action becomes NONE.
 */
package receipt

import android.os.Bundle
import android.os.Parcelable
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction
import java.io.Serializable

data class ReceiptFragmentArgs(
  val orderId: String?,
  val type: TransactionModule,
  val masterId: Int = 0,
  val action: ReceiptAction = ReceiptAction.NONE
) {
  companion object {
    fun fromBundle(bundle: Bundle): ReceiptFragmentArgs {
      // Sets the class loader so that Parcelable or Serializable values of the app's own types can
      // be rebuilt from the Bundle.
      bundle.setClassLoader(ReceiptFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        // The key must exist, but its value may be null, so a Bundle holding orderId = null still
        // passes.
        __orderId = bundle.getString("orderId")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __masterId : Int
      if (bundle.containsKey("masterId")) {
        __masterId = bundle.getInt("masterId")
      } else {
        // A missing masterId defaults to 0, which matches the constructor default.
        __masterId = 0
      }
      val __type : TransactionModule?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(TransactionModule::class.java) ||
            Serializable::class.java.isAssignableFrom(TransactionModule::class.java)) {
          __type = bundle.get("type") as TransactionModule?
        } else {
          throw UnsupportedOperationException(TransactionModule::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null throws here, unlike orderId, because type is
        // non-null.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __action : ReceiptAction?
      if (bundle.containsKey("action")) {
        if (Parcelable::class.java.isAssignableFrom(ReceiptAction::class.java) ||
            Serializable::class.java.isAssignableFrom(ReceiptAction::class.java)) {
          __action = bundle.get("action") as ReceiptAction?
        } else {
          throw UnsupportedOperationException(ReceiptAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing action falls back to NONE below, but an explicit null throws here.
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        __action = ReceiptAction.NONE
      }
      return ReceiptFragmentArgs(__orderId, __type, __masterId, __action)
    }
  }
}
