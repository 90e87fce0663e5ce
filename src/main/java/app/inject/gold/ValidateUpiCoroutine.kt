/*
 * Validates a UPI address through the view model's repository and publishes the outcome through
 * uiState. Loading is set first, then mid and userId are read from stored preferences and sent
 * with the address. A success publishes the ValidateUpiAddress data and sets isSuccessEnabled. An
 * error publishes the mapped status and the exception message and sets isErrorEnabled. Any other
 * result leaves uiState showing loading.
 */
package app.inject.gold

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.gold.register.addBank.GoldRegisterAddBankViewModel
import com.renreren.model.GoldUpiValidationPayload
import com.renreren.model.ValidateUpiAddress
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun validateUpi(
    viewModel: GoldRegisterAddBankViewModel,
    upiAddress: String
) {
    viewModel.uiState.value = UiModel(loading = true)
    // Each read takes only the first value its preference flow emits and suspends until that value
    // arrives.
    val mid = viewModel.preferenceStorage.mid.first()
    val userId = viewModel.preferenceStorage.userId.first()
    val result = viewModel.repository!!.invoke(
        GoldUpiValidationPayload(
            mid = mid,
            userId = userId,
            upiAddress = upiAddress
        )
    )

    when (result) {
        is Result.Success -> {
            val data = result.data as ValidateUpiAddress
            val model = UiModel<Any>(
                status = Status.SUCCESS,
                loading = false,
                data = data
            )
            model.isSuccessEnabled = true
            viewModel.uiState.value = model
        }
        is Result.Error -> {
            val model = UiModel<Any>(
                status = ErrorStatusMapper.statusOf(result),
                loading = false,
                message = result.exception.message,
                data = null
            )
            model.isErrorEnabled = true
            viewModel.uiState.value = model
        }
        else -> {}
    }
}
