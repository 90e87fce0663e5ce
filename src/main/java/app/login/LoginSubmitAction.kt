/*
 * Button click handler that reads both fields' current text at click time and passes it to the
 * login callback.
 */
package app.login

import app.ui.RegexField as TextFieldState

class LoginSubmitAction(
    private val onLogin: (username: String, password: String) -> Unit,
    private val usernameState: TextFieldState,
    private val passwordState: TextFieldState
) : (() -> Unit) {
    override fun invoke() {
        onLogin(usernameState.text, passwordState.text)
    }
}
