/*
 * Runs the pre-login check for the view model's phone number and routes the reply into the view
 * model's state holders. A success whose respcode asks for extra details turns the server's custom
 * fields into editable inputs published through otpState. A success that needs none goes straight
 * to customerLogin, and an error is published on loginState. Any other respcode or result variant
 * changes no state.
 */
package app.dmt.login

import androidx.lifecycle.viewModelScope
import mapper.ErrorStatusMapper
import app.ui.RegexField as RangeTextFieldState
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

internal suspend fun PreCustomerLoginContinuation(model: DMTLoginViewModel) {
    // mid and userId are read with first(), suspending until each stored flow emits, before the
    // use case is called.
    model.preCustomerLoginUseCase(
        PreCustomerLoginPayload(
            mid = model.preferenceStorage.mid.first(),
            userId = model.preferenceStorage.userId.first(),
            mobileNumber = model.phoneNumber
        )
    ).also {
        when (it) {
            is Result.Success -> {
                // The respcode is compared with each enum entry's value; a code matching neither
                // branch falls through with no state change.
                when (it.data.respcode) {
                    DmtPreLoginType.PRE_CUSTOMER_LOGIN.value -> {
                        val inputFields = mutableListOf<DynamicInput>()
                        // Each custom field becomes one DynamicInput in server order; missing
                        // rules give max and min of 0 and a null regex, and a null editable flag
                        // counts as editable.
                        it.data.customFields.forEach { customField ->
                            val state = RangeTextFieldState(
                                customField.rules?.max ?: 0,
                                customField.rules?.min ?: 0,
                                customField.rules?.regex
                            )
                            // Prefills the input with the server's value before it is shown.
                            state.setText(customField.value)
                            inputFields.add(
                                DynamicInput(
                                    hint = customField.label,
                                    state = state,
                                    editable = customField.editable ?: true,
                                    inputType = customField.inputype,
                                    postKey = customField.field
                                )
                            )
                        }
                        // Publishes a read-only copy of the list with successEnabled set;
                        // loginState is then replaced with a non-loading model so the login step
                        // no longer reports loading.
                        model.otpState.value =
                            UiModel(
                                status = Status.SUCCESS, isLoading = false, data = inputFields.toList()
                            ).apply {
                                this.successEnabled = true
                            }

                        model.loginState.value = UiModel(isLoading = false)
                    }
                    DmtPreLoginType.CUSTOMER_LOGIN.value -> {
                        // customerLogin runs in a new coroutine on viewModelScope, so this
                        // function returns without waiting for it, and the login continues even if
                        // the caller's coroutine is cancelled.
                        model.viewModelScope.launch {
                            model.customerLogin(
                                DmtLoginPayload(
                                    maUserId = model.preferenceStorage.mid.first(),
                                    userId = model.preferenceStorage.userId.first(), mobileNumber = model.phoneNumber,
                                    beneficiaryList = null
                                )
                            )
                        }
                    }
                }
            }

            is Result.Error -> {
                // The status comes from ErrorStatusMapper and the message from the exception, with
                // errorEnabled set so the failure can be shown; otpState is left as it was.
                model.loginState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(it),
                    isLoading = false,
                    message = it.exception.message,
                    data = null
                ).apply {
                    this.errorEnabled = true
                }
            }
            else -> Unit
        }
    }
}
