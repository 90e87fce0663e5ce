/*
 * Fetches the transaction charges for one service type and writes the outcome into the view
 * model's dialog and input state. run reads the stored charge value and charge type, adds the
 * current payment code, and sends this payload to the limit use case.
 */
package app.cash.withdrawal

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.model.TransChargePayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.toStatus
import kotlinx.coroutines.flow.first

class TransactionChargeJob(
    private val viewModel: CashWithdrawalLimitViewModel,
    private val serviceType: String
) {
    suspend fun run() {
        // first() suspends until each preference flow emits once, so run must be called from a
        // coroutine.
        val chargeValue = viewModel.preferenceStorage.chargeValueFlow().first()
        val chargeType = viewModel.preferenceStorage.chargeTypeFlow().first()
        val paymentCode = viewModel.paymentCodeState.value
        val payload = TransChargePayload(chargeValue, chargeType, serviceType, paymentCode)
        when (val result = viewModel.limitUseCase.invoke(payload)) {
            is Result.Error -> {
                // errorEnabled is set on the new state before it is assigned to dialogState.
                viewModel.dialogState.value = UiModel(
                    status = result.toStatus(),
                    isLoading = false,
                    error = result.exception.message,
                    data = null
                ).also { state -> state.errorEnabled = true }
            }

            is Result.Success -> {
                // On success, the dialog only stops loading; the returned customer charges then go
                // to inputText and bankCount.
                viewModel.dialogState.value = UiModel(isLoading = false)
                val charges = result.data.customerCharges
                viewModel.inputText.j(charges.chargeValue)
                viewModel.bankCount.j(charges.chargeType)
            }
        }
    }
}
