/*
 * Holds the retailer passed to the balance transfer history screen. fromBundle rebuilds it from a
 * navigation Bundle and throws rather than returning an object without a retailer.
 */
package app.balance.transfer

import android.os.Bundle
import android.os.Parcelable
import com.renreren.mahaepay_aeps.ui.model.retailer.RetailersDataItem
import java.io.Serializable

data class BalanceTransferHistoryFragmentArgs(
    val retailerData: RetailersDataItem
) {
    companion object {
        fun fromBundle(bundle: Bundle): BalanceTransferHistoryFragmentArgs {
            // The class loader is set before any read so that a custom Parcelable such as
            // RetailersDataItem can be unpacked from the bundle.
            bundle.setClassLoader(BalanceTransferHistoryFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("retailerData")) {
                throw IllegalArgumentException("Required argument \"retailerData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(RetailersDataItem::class.java) &&
                !Serializable::class.java.isAssignableFrom(RetailersDataItem::class.java)
            ) {
                throw UnsupportedOperationException(
                    RetailersDataItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null also throws IllegalArgumentException, because
            // retailerData is non-null.
            val retailerData = bundle.get("retailerData") as RetailersDataItem?
                ?: throw IllegalArgumentException("Argument \"retailerData\" is marked as non-null but was passed a null value.")
            return BalanceTransferHistoryFragmentArgs(retailerData)
        }
    }
}
