/*
 * Validates an Aadhaar number. It sets searchText to loading and sends the number, with the stored
 * auth token, through cityUseCase. On success, the result is sent on _eventChannel with
 * successEnabled set, initialized takes the userExist flag, and searchText is reset to not
 * loading. On error, searchText holds an error model with errorEnabled set and the exception's
 * message.
 */
package app.store2

import mapper.ErrorStatusMapper
import com.renreren.mahaepay_aeps.ui.lead.store.StoreDetailsViewModel
import com.renreren.mahaepay_aeps.ui.model.lead.individual.ValidateAadhaarDetails
import com.renreren.model.ValidateAadhar
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

suspend fun validateAadhaar(
    viewModel: StoreDetailsViewModel,
    aadhaarNumber: String
) {
    viewModel.searchText.value = UiModel(isLoading = true)
    // A missing token is sent as an empty string.
    val token = viewModel.preferenceStorage.authToken.first() ?: ""
    val validateAadhaarPayload = ValidateAadhar(token, aadhaarNumber)
    val response = viewModel.cityUseCase(validateAadhaarPayload)
    when (response) {
        is Result.Success -> {
            val data = response.data
            // When an OTP is required, a null requestId or renrerenTxnId throws; otherwise only the
            // returned aadhaar number is passed on.
            val responseData: Any? = when (data.otpRequired) {
                true -> ValidateAadhaarDetails(
                    requestId = data.requestId!!,
                    renrerenTxnId = data.renrerenTxnId!!,
                    aadhaarNumber = aadhaarNumber
                )
                else -> data.aadharNo
            }
            // A null userExist counts as false.
            viewModel.initialized = data.userExist ?: false
            val successUiModel =
                UiModel(Status.SUCCESS, isLoading = false, data = responseData)
            successUiModel.successEnabled = true
            // trySend does not suspend; if the channel cannot accept the value, this result is
            // dropped.
            viewModel._eventChannel.trySend(successUiModel)
            viewModel.searchText.value = UiModel(isLoading = false)
        }
        is Result.Error -> {
            val message = response.exception.message
            // Uses the status from ErrorStatusMapper.toStatus when it is non-null, otherwise ERROR.
            val errorUiModel = UiModel<Any>(status = ErrorStatusMapper.toStatus(response) ?: Status.ERROR, isLoading = false, message = message)
            errorUiModel.errorEnabled = true
            viewModel.searchText.value = errorUiModel
        }
        else -> Unit
    }
}
