/*
 * A navigation direction from the khata dashboard to the add-customer screen, carrying optional
 * customer details. The arguments bundle is built fresh on each read.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import java.io.Serializable
import com.renreren.mahaepay_aeps.R.id as IdResources

internal data class KhataDashboardToAddCustomerAction(
  val cusData: CusDetails? = null,
) : NavDirections {
  override val actionId: Int
    get() = IdResources.action_khataDashboardFragment_to_addKhataCustomerFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is made on the CusDetails class, not on the value. A null cusData is therefore
      // still stored under the key cusData, as null, and a type that is neither Parcelable nor
      // Serializable throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(CusDetails::class.java)) {
        result.putParcelable("cusData", this.cusData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CusDetails::class.java)) {
        result.putSerializable("cusData", this.cusData as Serializable?)
      } else {
        throw UnsupportedOperationException(CusDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String =
    "ActionKhataDashboardFragmentToAddKhataCustomerFragment(cusData=" + cusData + ")"
}
