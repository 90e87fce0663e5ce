/*
 * Rebuilds the order-details argument from a navigation Bundle. The bundle must hold an
 * "orderDetails" entry that is present, non-null and of type OrderDetailsPayload.
 */
package app.gold.orderdetails

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.gold.OrderDetailsPayload
import java.io.Serializable

data class GoldOrderDetailsFragmentArgs(
    val orderDetails: OrderDetailsPayload
) {

    companion object {
        fun fromBundle(bundle: Bundle): GoldOrderDetailsFragmentArgs {
            // The class loader is set before reading so that a parcelled value can be unmarshalled
            // with this app's classes.
            bundle.classLoader = GoldOrderDetailsFragmentArgs::class.java.classLoader

            val orderDetails = when {
                // A missing key throws IllegalArgumentException, because the argument has no
                // default value.
                bundle.containsKey("orderDetails") -> {
                    when {
                        // Both branches read the value the same way with a cast. A value of
                        // another type throws ClassCastException. If the payload type is neither
                        // Parcelable nor Serializable, an UnsupportedOperationException is thrown
                        // even though the key exists.
                        Parcelable::class.java.isAssignableFrom(OrderDetailsPayload::class.java) ->
                            bundle.get("orderDetails") as OrderDetailsPayload?

                        Serializable::class.java.isAssignableFrom(OrderDetailsPayload::class.java) ->
                            bundle.get("orderDetails") as OrderDetailsPayload?

                        else -> throw UnsupportedOperationException(
                            OrderDetailsPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }

                else -> throw IllegalArgumentException(
                    "Required argument \"orderDetails\" is missing and does not have an android:defaultValue"
                )
            }

            // A key that is present but holds null is rejected here, separately from the
            // missing-key case.
            if (orderDetails == null) {
                throw IllegalArgumentException(
                    "Argument \"orderDetails\" is marked as non-null but was passed a null value."
                )
            }

            return GoldOrderDetailsFragmentArgs(orderDetails)
        }
    }
}
