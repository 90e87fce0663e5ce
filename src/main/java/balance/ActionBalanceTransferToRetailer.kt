package balance

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.retailer.RetailersDataItem

/** Balance transfer list -> the picked retailer's page (argument retailerData). */
data class ActionBalanceTransferToRetailer(val retailerData: RetailersDataItem) : NavDirections {
    override val actionId: Int get() = R.id.action_balanceTransferFragment_to_balanceTransferHistoryFragment

    override val arguments: Bundle get() = Bundle().apply { putParcelable("retailerData", retailerData) }
}
