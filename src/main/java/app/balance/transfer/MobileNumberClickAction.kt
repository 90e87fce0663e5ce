/*
 * Sends the retailer's current mobile number as EventHandler.MobileNumberClick.
 */
package app.balance.transfer

import androidx.compose.runtime.State
import com.renreren.mahaepay_aeps.ui.model.retailer.RetailersDataItem

class MobileNumberClickAction(
   private val onMobileNumberClick: (EventHandler) -> Unit,
   private val retailerState: State<RetailersDataItem>
) : () -> Unit {
   override fun invoke() {
      // retailerState is read at click time, and a null number becomes an empty string.
      onMobileNumberClick(EventHandler.MobileNumberClick(retailerState.value.mobileNumber.orEmpty()))
   }
}
