/*
 * Suspends while passing the username and password, unchanged, to the view model's login, so it
 * must be called from a coroutine.
 */
package app.login

import com.renreren.mahaepay_aeps.ui.login.LoginViewModel

//=====================================================
// Side Effects
//=====================================================
suspend fun OnLoginCoroutine(viewModel: LoginViewModel, username: String, password: String) {
    viewModel.login(username, password)
}
