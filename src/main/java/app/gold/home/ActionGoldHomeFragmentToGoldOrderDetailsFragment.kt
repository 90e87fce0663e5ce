/*
 * Builds the navigation action from the gold home screen to the order details screen, carrying one
 * required order details payload in the bundle under "orderDetails".
 */
package app.gold.home

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload

data class ActionGoldHomeFragmentToGoldOrderDetailsFragment(
    public val orderDetails: OrderDetailsPayload
) : NavDirections {
    @IdRes
    override val actionId: Int = R.id.action_goldHomeFragment_to_goldOrderDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable; a payload class implementing neither makes
            // each read of arguments throw UnsupportedOperationException instead of returning a
            // bundle.
            if (Parcelable::class.java.isAssignableFrom(OrderDetailsPayload::class.java)) {
                result.putParcelable("orderDetails", this.orderDetails as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(OrderDetailsPayload::class.java)) {
                result.putSerializable("orderDetails", this.orderDetails as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(OrderDetailsPayload::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
