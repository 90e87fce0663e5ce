/*
 * Registers the user with another bank and reports the outcome through the view model's bank-limit
 * state. It builds a payload from the stored mid and user id plus the shared credential data, then
 * calls the register use case. On success it records the bank id in that credential data and picks
 * a state by the response code.
 */
package app.dmt.banklimit

import com.renreren.mahaepay_aeps.ui.dmt.banklimit.DMTBankLimitViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtActionType
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.model.RegisterOtherBankPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.toStatus
import kotlinx.coroutines.flow.first

suspend fun OnRegisterNowAction(viewModel: DMTBankLimitViewModel, bankId: Int) {
    // Both stored ids are read before the credential data is touched
    val mid = viewModel.preferenceStorage.mid.first()
    val userId = viewModel.preferenceStorage.userId.first()
    val registerOtherBankPayload = RegisterOtherBankPayload(
        mid = mid,
        mobileNumber = viewModel.dmtCredentialData.mobileNumber.orEmpty(),
        userId = userId,
        uic = viewModel.dmtCredentialData.uic.orEmpty(),
        maBankOnBoardingId = bankId,
        sessionRQ = viewModel.dmtCredentialData.sessionRQ.orEmpty()
    )
    // Results other than success or error leave the state unchanged.
    when (val result = viewModel.registerOtherBankUseCase.invoke(registerOtherBankPayload)) {
        is Result.Success -> {
            // This is set before the response code is checked, so an unmatched code still records
            // the bank id but publishes no state.
            viewModel.dmtCredentialData.maBankOnBoardingId = bankId
            when (result.data.respcode) {
                DmtActionType.WITH_OTP.value -> {
                    // On the OTP path, observers get the whole credential data, which now holds
                    // the order id.
                    viewModel.dmtCredentialData.orderId = result.data.orderId
                    viewModel.bankLimitState.value = UiModel<Any?>(isLoading = false, data = viewModel.dmtCredentialData).apply {
                        successEnabled = true
                    }
                }

                // On the path without OTP, only the server message is published.
                DmtActionType.WITHOUT_OTP.value -> {
                    viewModel.bankLimitState.value = UiModel<Any?>(isLoading = false, data = result.data.message).apply {
                        successEnabled = true
                    }
                }
            }
        }

        is Result.Error -> {
            viewModel.bankLimitState.value = UiModel<Any?>(
                status = result.toStatus(), isLoading = false, errorMessage = result.exception.message, data = null
            ).apply {
                errorEnabled = true
            }
        }

        else -> {}
    }
}
