package app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Stateless UI: takes current states and callbacks for inputs and submit.
 */
@Composable
fun LoginScreenContent2(
    visible: MutableState<Boolean>,
    onChange: (LoginFormEvent) -> Unit,
    onSubmit: (username: String, password: String) -> Unit
) {

    // Holds no state of its own; only forwards the visibility state and both callbacks to
    // LoginForm.
    LoginForm(
        passwordVisible = visible,
        formField =onChange,
        onClik =onSubmit)


}
