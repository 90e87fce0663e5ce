/*
 * Sends a reminder with no date: it sets the view model's UI state to loading, reads mid, user id,
 * khata account id and customer uuid, passes the payload to the view model's repository, and
 * replaces the state with a success or error model.
 */
package app.khata.reminder

import com.renreren.mahaepay_aeps.ui.khata.customer.reminder.KhataReminderViewModel
import com.renreren.model.KhataReminderPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import mapper.ErrorStatusMapper

/** Sends a payment reminder and publishes the outcome to the view model's UI state. */
class SetPaymentReminderAction(
    private val viewModel: KhataReminderViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is published before the preference reads so observers see it while the flows are
        // awaited.
        viewModel.uiState.value = UiModel<Any>(isLoading = true)
        val mid = viewModel.preferenceStorage.mid.first()
        val userId = viewModel.preferenceStorage.userId.first()
        val customerId = viewModel.preferenceStorage.khataAccountId.first()
        val mobile = viewModel.preferenceStorage.khataCustomerUuid.first()
        // The date slot is null, the only field that differs from the due-date payload.
        val payload = KhataReminderPayload(mid, userId, null, customerId, mobile)
        when (val result = viewModel.repository(payload)) {
            is Result.Success -> {
                // apply sets isSuccessEnabled before the model is assigned, so observers get the
                // flag in the same update as the message.
                viewModel.uiState.value = UiModel<Any>(data = result.data.message, isLoading = false).apply {
                    isSuccessEnabled = true
                }
            }

            is Result.Error -> {
                viewModel.uiState.value = UiModel<Any>(status = ErrorStatusMapper.statusOf(result), error = result.exception.message, isLoading = false).apply {
                    isErrorEnabled = true
                }
            }

            is Result.Loading -> {

            }
        }
    }
}
