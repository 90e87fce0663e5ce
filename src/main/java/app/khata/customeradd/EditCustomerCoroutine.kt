/*
 * Submits a khata customer payload and records the outcome in the view model's UI state. It sets
 * loading, then suspends to take the first value of the onboarding id, customer id and image id
 * flows from preferences. It builds the payload from those values, the given fields and the view
 * model's uuid input, and calls the khata API. On success it stores the response status with the
 * success flag set. On error it stores the mapped status, the exception message, data -1 and the
 * error flag.
 */
package app.khata.customeradd

import mapper.toStatus as getStatus
import com.renreren.mahaepay_aeps.ui.khata.customer.add.AddKhataCustomerViewModel
import com.renreren.model.AddKhataCustomerPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

class EditCustomerCoroutine(
    private val viewModel: AddKhataCustomerViewModel,
    private val name: String,
    private val phone: String,
    private val email: String,
    private val address: String,
    private val status: Int?,
) {
    public suspend fun run() {
            viewModel.mutableUiState.value = UiModel(isLoading = true)
            val result = viewModel.khataApi(
                AddKhataCustomerPayload(
                    viewModel.preferences
                        .onboardingId()
                        .first(),
                    viewModel.preferences
                        .customerId()
                        .first(),
                    name,
                    phone,
                    email,
                    viewModel.preferences.npciImageId()
                        .first(),
                    address,
                    status,
                    viewModel.uuidInput.value
                )
            )
            // Any other result leaves the UI state loading.
            when (result) {
                is Result.Success -> viewModel.mutableUiState.value =
                    UiModel(isLoading = false, data = result.data.status).apply { isSuccessEnabled = true }
                is Result.Error -> viewModel.mutableUiState.value = UiModel(
                    status = result.getStatus(),
                    isLoading = false,
                    error = result.exception.message,
                    data = -1
                ).apply { isErrorEnabled = true }
                else -> {}
            }
        }
}
