/*
 * Sends a credit-reverse payload with action SEND for one transaction through mapper and publishes
 * the outcome on balanceState. A Success becomes a SUCCESS UiModel with isSuccessEnabled set and
 * also refills dataCache from the response. An Error becomes a UiModel whose status comes from
 * ErrorStatusMapper, carrying the exception message with isErrorEnabled set.
 */
package app.balance.transfer

import app.transaction.CreditReversePayLoad as CreditReversePayload
import com.renreren.mahaepay_aeps.ui.balance.history.BalanceTransferHistoryViewModel
import com.renreren.model.RetailerTransactionItem
import com.renreren.model.SendReverseCreditOtp
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import kotlinx.coroutines.flow.first

suspend fun BalanceTransferHistoryViewModel.reverseCreditOtpSuspend(
    item: RetailerTransactionItem
) {
    // The user and mid values are read with first(), so this suspends until each preference flow
    // emits.
    val result: Result<SendReverseCreditOtp> = mapper(
        CreditReversePayload(
            userId = preferenceStorage.userId.first(),
            maUserId = preferenceStorage.mid.first(),
            action = "SEND",
            retailerId = retailer.value.profileId.toString(),
            transactionOrderDate = item.addedOn,
            creditAmount = item.amount,
            transactionOrderId = item.orderID
        )
    )
    val uiModel = when (result) {
        is Result.Success -> {
            UiModel(
                status = Status.SUCCESS,
                data = result.data
            ).also { model ->
                dataCache = CreditReversePayload(
                    userId = preferenceStorage.userId.first(),
                    maUserId = preferenceStorage.mid.first(),
                    action = "SEND",
                    retailerId = retailer.value.profileId.toString(),
                    transactionOrderDate = result.data.transactionOrderDate ?: "",
                    transactionOrderId = result.data.transactionOrderId ?: "",
                    creditAmount = result.data.creditAmount ?: "",
                    orderId = result.data.orderId
                )
                model.isSuccessEnabled = true
            }
        }

        is Result.Error -> {
            UiModel<SendReverseCreditOtp>(
                status = ErrorStatusMapper.toStatus(result),
                message = result.exception.message
            ).also { model ->
                model.isErrorEnabled = true
            }
        }

        else -> return
    }
    // Reached only for Success and Error; any other Result returns early and leaves balanceState
    // as it was.
    balanceState.value = uiModel
}
