/*
 * Builds an add-bank payload from the view model's form fields and the stored user and merchant
 * ids, then sends it through initiateTransaction. A loading model is shown first. On success,
 * uiState gets the response code with success enabled. On error, it gets a mapped status and the
 * exception message.
 */
package app.addbank

import com.renreren.mahaepay_aeps.ui.cash.addBank.CWLAddBankViewModel
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.ActionType
import kotlinx.coroutines.flow.first
import mapper.errorStatusOf
import cashwithdrawal.CWLAddBankPayload as AddBankPayload

suspend fun CallApiCoroutine(
    viewModel: CWLAddBankViewModel,
    actionType: ActionType,
    mobile: String?,
    accountType: String,
) {
    viewModel.uiState.value = UiModel(isLoading = true)
    // first() suspends until each preference flow emits once, so the request waits for both stored
    // ids.
    val userId = viewModel.preferences.userId().first()
    val merchantId = viewModel.preferences.merchantId().first()
    viewModel.selectedBankAccount =
        AddBankPayload(
            userId,
            merchantId,
            mobile,
            viewModel.selectedBank.d()?.bankName,
            viewModel.accountType.d(),
            viewModel.accountHolderName.d(),
            viewModel.accountNumber.d(),
            viewModel.ifscCode.d(),
            viewModel.beneficiaryName.d(),
            "ACTIVE",
            actionType.code,
            viewModel.mobileNumber.d(),
            viewModel.orderId.d().orEmpty(),
            accountType,
        )
    // selectedBankAccount is assigned in the statement just above, so it is non-null here. Any
    // result other than success or error leaves uiState on the loading model.
    when (val result = viewModel.initiateTransaction(viewModel.selectedBankAccount!!)) {
        is Result.Success -> {
            // Only response code 2002 stores the returned order id, both in the view model and on
            // the sent payload, so a later call picks it up through orderId.d().
            if (result.data.respcode == 2002) {
                viewModel.orderId.j(result.data.orderId)
                viewModel.selectedBankAccount?.orderId = result.data.orderId
            }
            val model = UiModel(status = Status.SUCCESS, isLoading = false, data = result.data.respcode)
            model.isSuccessEnabled = true
            viewModel.uiState.value = model
        }
        is Result.Error -> {
            val model =
                UiModel(
                    status = errorStatusOf(result),
                    isLoading = false,
                    errorMessage = result.exception.message,
                    data = null,
                )
            model.isErrorEnabled = true
            viewModel.uiState.value = model
        }
        else -> {}
    }
}
