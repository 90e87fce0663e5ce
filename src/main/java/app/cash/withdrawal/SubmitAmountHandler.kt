/*
 * Submits a withdrawal amount when the form passes validation. The String argument is ignored, and
 * the amount is taken from formValidator's text. When validate fails, nothing else happens. When
 * the amount is non-empty and StringUtils.parseAmount reads it as above zero, dialogState is set
 * to loading and SubmitAmountSuspend is launched with that text. Otherwise an empty string is
 * passed to errorMessage.
 */
package app.cash.withdrawal

import androidx.lifecycle.viewModelScope

import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import com.renreren.shared.result.UiModel

import form.SelectFieldState
import app.ui.RegexField as TextFieldState

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.interceptor.StringUtils

class SubmitAmountHandler(
    @JvmField val formValidator: TextFieldState,
    @JvmField val viewModel: CashWithdrawalLimitViewModel,
    @JvmField val inputState: SelectFieldState
) : Lambda<Unit>(1), Function1<String, Unit> {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(text: String) {
        if (formValidator.validate()) {
            val viewModel = this.viewModel
            val paymentMode = inputState.text()
            val amount = formValidator.text()
            // The length check runs first, so an empty amount never reaches parseAmount.
            if (amount.length > 0 && StringUtils.parseAmount(amount) > 0.0f) {
                viewModel.dialogState.value = UiModel(isLoading = true)
                viewModel.viewModelScope.launch(
                    block = SubmitAmountSuspend(viewModel, amount, null) as suspend CoroutineScope.() -> Unit
                )
            } else {
                viewModel.errorMessage.j("")
            }
        }
    }
}
