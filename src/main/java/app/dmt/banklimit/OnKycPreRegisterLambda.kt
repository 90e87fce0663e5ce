/*
 * Runs KYC pre-registration for a chosen bank and turns the reply into the next step. For
 * biometric KYC that step is a KYC link request; for any other type it is a list of form inputs.
 * The payload uses the stored mid and userId plus the view model's credential data, with the given
 * bank id instead of the stored one. Errors are published on bankLimitState, while success either
 * calls generateKycLink or fills dynamicInputsState.
 */
package app.dmt.banklimit

import app.ui.RegexField
import com.renreren.mahaepay_aeps.ui.dmt.banklimit.DMTBankLimitViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.model.DmtKycPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.ErrorStatusMapper

/**
 * bankId is the bank onboarding id; it is sent in the payload and saved to the credential
 * data on success.
 */
internal class OnKycPreRegisterLambda(private val viewModel: DMTBankLimitViewModel, private val bankId:Int) {
    suspend operator fun invoke() {
        // Each preference flow is read once for its current value, and the read suspends until
        // that flow emits.
        val mid = viewModel.preferenceStorage.mid.first()
        val userId = viewModel.preferenceStorage.userId.first()
        val kycPayload = DmtKycPayload(
            uic = viewModel.dmtCredentialData.uic,
            mid = mid,
            userId = userId,
            mobileNumber = viewModel.dmtCredentialData.mobileNumber,
            sessionRQ = viewModel.dmtCredentialData.sessionRQ,
            maBankOnBoardingId = bankId
        )
        // Result types other than Success and Error are ignored and publish nothing.
        when (val result = viewModel.preKycRegistrationUseCase(kycPayload)) {
            is Result.Success -> {
                val listInput = arrayListOf<DynamicInput>()
                // The bank id is saved before customFields is checked, so it persists even when
                // the reply has no fields. The post-registration step later reads it from here.
                viewModel.dmtCredentialData.maBankOnBoardingId = bankId
                // Null or empty customFields publishes no state, so dynamicInputsState and bankLimitState
                // stay as they were.
                result.data.customFields?.let {
                    if (it.isNotEmpty()){
                        // Biometric KYC goes straight to the KYC link; other types need input fields first.
                        if (it[0].kycType.equals("BIO")){
                            viewModel.generateKycLink(bankId)
                        }else{
                            for (field in it[0].fields){
                                // Each field becomes one input. Missing rules or bounds default to
                                // 0; for example, a field with no rules gets min 0, max 0 and a
                                // null regex.
                                listInput.add(DynamicInput(
                                    state = RegexField(
                                        max = field.rules?.max ?: 0,
                                        min = field.rules?.min ?: 0,
                                        regEx = field.rules?.regex
                                    ) ,
                                    hint = field.label,
                                    postKey = field.field,
                                    inputType = field.inputype
                                )
                                )
                            }

                            viewModel.dynamicInputsState.value=UiModel<List<DynamicInput>>(isLoading = false, data = listInput).apply{
                                successEnabled =true
                            }
                            // The form goes out through dynamicInputsState, so bankLimitState only has its
                            // loading flag cleared.
                            viewModel.bankLimitState.value=UiModel(isLoading = false)

                        }
                    }

                }
            }
            is Result.Error ->
                viewModel.bankLimitState.value =
                    UiModel<Any?>(
                        status = ErrorStatusMapper.toStatus(result),
                        isLoading = false,
                        message = result.exception.message,
                        data = null,
                    ).apply {
                        // Pre-registration errors are reported on bankLimitState, whereas
                        // post-registration reports its errors on registerState.
                        errorEnabled = true
                    }
            else -> {}
        }
    }
}
