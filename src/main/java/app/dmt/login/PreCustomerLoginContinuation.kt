package app.dmt.login

import androidx.lifecycle.viewModelScope
import mapper.ErrorStatusMapper
import app.ui.RangeTextFieldState
import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtPreLoginType
import com.renreren.model.DmtLoginPayload
import com.renreren.model.PreCustomerLoginPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Runs the pre-login call and routes on respcode: build dynamic fields, go straight to customer
 * login, or report an error.
 */
internal suspend fun PreCustomerLoginContinuation(model: DMTLoginViewModel) {
    model.preCustomerLoginUseCase(
        PreCustomerLoginPayload(
            merchantId = model.preferenceStorage.merchantId.first(),
            agentId = model.preferenceStorage.agentId.first(),
            phone = model.phoneNumber
        )
    ).also {
        when (it) {
            is Result.Success -> {
                // A respcode matching neither type is ignored, and both states stay unchanged.
                when (it.data.respcode) {
                    DmtPreLoginType.PRE_CUSTOMER_LOGIN.value -> {
                        val inputFields = mutableListOf<DynamicInput>()
                        it.data.customFields.forEach { customField ->
                            val state = RangeTextFieldState(
                                customField.rules?.max ?: 0,
                                customField.rules?.min ?: 0,
                                customField.rules?.regex,
                                1
                            )
                            // Each field is prefilled with the server value before it is wrapped.
                            state.setText(customField.value)
                            inputFields.add(
                                DynamicInput(
                                    label = customField.label,
                                    state = state,
                                    isEditable = customField.editable ?: true,
                                    type = customField.inputype,
                                    postKey = customField.field
                                )
                            )
                        }
                        // otpState receives the fields before loginState stops loading.
                        model.otpState.value =
                            UiModel(
                                status = Status.SUCCESS, isLoading = false, inputFields = inputFields
                            ).apply {
                                this.setSuccessEnabled(true)
                            }

                        model.loginState.value = UiModel(isLoading = false)
                    }
                    DmtPreLoginType.CUSTOMER_LOGIN.value -> {
                        // Launched in viewModelScope, so this function returns without waiting for
                        // the login call.
                        model.viewModelScope.launch {
                            model.customerLogin(
                                DmtLoginPayload(
                                    merchantId = model.preferenceStorage.merchantId.first(),
                                    agentId = model.preferenceStorage.agentId.first(), phoneNumber = model.phoneNumber,
                                    resendOtp = "NO"
                                )
                            )
                        }
                    }
                }
            }

            is Result.Error -> {
                // The status comes from ErrorStatusMapper. inputFields is null, so no dynamic
                // fields go with the error.
                model.loginState.value = UiModel(
                    status = ErrorStatusMapper.toStatus(it),
                    isLoading = false,
                    message = it.exception.message,
                    inputFields = null
                ).apply {
                    this.setErrorEnabled(true)
                }
            }
        }
    }
}
