/*
 * Sends the final KYC registration and publishes the outcome to the view model's registerState.
 * The payload combines the stored mid and userId, the view model's credential data, and the step
 * values collected in the form. Both the preference reads and the use case call suspend, so invoke
 * must run inside a coroutine.
 */
package app.dmt.banklimit

import com.renreren.mahaepay_aeps.ui.dmt.banklimit.DMTBankLimitViewModel
import com.renreren.model.DmtKycPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.ErrorStatusMapper

internal class OnKycPostRegisterLambda(
    private val viewModel: DMTBankLimitViewModel,
    private val stepData: Map<String, Any>
    ) {

    suspend operator fun invoke()
    {
        // first() takes the current value from each preference flow, suspending until that flow
        // emits once.
        val mid = viewModel.preferenceStorage.mid.first()
            val userId = viewModel.preferenceStorage.userId.first()
            // maBankOnBoardingId comes from the credential data, which OnKycPreRegisterLambda sets
            // on a successful pre-registration. stepData is copied into a new HashMap that becomes
            // the payload's customFields.
            val kycPayload = DmtKycPayload(
                uic = viewModel.dmtCredentialData.uic,
                mid = mid,
                userId = userId,
                mobileNumber = viewModel.dmtCredentialData.mobileNumber,
                sessionRQ = viewModel.dmtCredentialData.sessionRQ,
                maBankOnBoardingId = viewModel.dmtCredentialData.maBankOnBoardingId,
                customFields = HashMap<String?, Any?>(stepData)

            )
            // Both outcomes go only to registerState. Success sets data and successEnabled but no
            // status; an error maps the status and passes on the exception message.
            when (val result = viewModel.postKycRegisterUseCase(kycPayload)) {
                is Result.Success ->
                    viewModel.registerState.value =
                        UiModel<Any?>(
                            isLoading = false,
                            data = result.data,
                        ).apply { successEnabled = true }
                is Result.Error ->
                    viewModel.registerState.value =
                        UiModel<Any?>(
                            status = ErrorStatusMapper.toStatus(result),
                            isLoading = false,
                            message = result.exception.message,
                            data = null,
                        ).apply {
                            errorEnabled = true
                        }
                else -> {}
            }
        }
    }
