/*
 * Runs as a suspending function: it sets the view model's UI state to loading, reads four stored
 * identifiers, sends a payload carrying the due date through the view model's dataSource, and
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

/** Sends a due-date reminder for [reminderDate] and publishes the outcome to the view model's UI state. */
class SetDueDateReminderAction(
    private val viewModel: KhataReminderViewModel,
    private val reminderDate: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = UiModel<Any>(isLoading = true)
        // Each first() suspends until its flow emits once, so the payload uses the current stored
        // values, read one after another.
        val mid = viewModel.preferenceStorage.mid.first()
        val userId = viewModel.preferenceStorage.userId.first()
        val customerId = viewModel.preferenceStorage.khataAccountId.first()
        val mobile = viewModel.preferenceStorage.khataCustomerUuid.first()
        // The date goes third, between user id and customer id; the payment action passes null in
        // that slot.
        val payload = KhataReminderPayload(mid, userId, reminderDate, customerId, mobile)
        // A Loading result writes nothing, so the state stays at loading.
        when (val result = viewModel.dataSource(payload)) {
            is Result.Success -> {
                viewModel.uiState.value = UiModel<Any>(data = result.data.message, isLoading = false).apply {
                    isSuccessEnabled = true
                }
            }

            is Result.Error -> {
                // The status comes from ErrorStatusMapper and the error text from the exception
                // message, which may be null.
                viewModel.uiState.value = UiModel<Any>(status = ErrorStatusMapper.statusOf(result), error = result.exception.message, isLoading = false).apply {
                    isErrorEnabled = true
                }
            }

            is Result.Loading -> {

            }
        }
    }
}
