package app.balance.transfer

import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import com.renreren.mahaepay_aeps.ui.model.retailer.RetailersDataItem
import app.transaction.SendMoneyPayload
import kotlinx.coroutines.flow.first

suspend fun generatePayload(
        viewModel: BalanceTransferHistoryViewModel,
        mid: String,
        userId: String
    ) {
        // Takes the current amount and retailer id from preferences. Each cast throws if the value
        // is not an Int.
        val amount = viewModel.preferences.amountFlow().first() as Int
        val retailerId = viewModel.preferences.retailerIdFlow().first() as Int
        val userMid = (viewModel.retailerData.value as RetailersDataItem).profileId

        // profileId goes in as pin and mid goes in as orderId. The payload's own mid stays null.
        viewModel.navigator = SendMoneyPayload(
            amount = amount,
            retailerId = retailerId,
            pin = userMid,
            orderId = mid,
            mid = null,
            userId = userId
        )
    }
