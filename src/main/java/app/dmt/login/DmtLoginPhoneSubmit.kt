/*
 * Stores the entered mobile number and marks loginState as loading. It then starts
 * PreCustomerLoginContinuation in the view model's scope, so the loading state is set before that
 * work begins.
 */
package app.dmt.login

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.dmt.login.DMTLoginViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

class DmtLoginPhoneSubmit(
    private val viewModel: DMTLoginViewModel
) : Function1<String, Unit> {
    override operator fun invoke(mobileNumber: String) {
        viewModel.phoneNumber = mobileNumber
        viewModel.loginState.value = UiModel(isLoading = true)
        viewModel.viewModelScope.launch { PreCustomerLoginContinuation(viewModel) }
    }
}
