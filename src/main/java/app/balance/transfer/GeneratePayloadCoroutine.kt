package app.balance.transfer

import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import app.transaction.SendMoneyPayload
import kotlinx.coroutines.flow.first

/** Builds the balance-send request for the picked retailer: [amount] typed by the distributor, under the new [orderId]. */
suspend fun generatePayload(
        viewModel: BalanceTransferHistoryViewModel,
        amount: String,
        orderId: String
    ) {
        viewModel.navigator = SendMoneyPayload(
            userId = viewModel.preferenceStorage.userId.first(),
            mid = viewModel.preferenceStorage.mid.first(),
            retailerId = viewModel.retailer.value.profileId,
            amount = amount,
            pin = null,
            orderId = orderId
        )
    }
