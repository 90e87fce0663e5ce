/*
 * Turns LoginViewModel into the form's login callback; each call launches login in viewModelScope,
 * which is cancelled when the view model is cleared.
 */
package app.login

import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.login.LoginViewModel
import kotlinx.coroutines.launch

class LoginSubmitHandler(private val viewModel: LoginViewModel) :
    ((String, String) -> Unit) {
    override fun invoke(username: String, password: String) {
        viewModel.viewModelScope.launch {
            viewModel.login(username, password)
        }
    }
}
