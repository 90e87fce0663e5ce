/*
 * A no-argument callable that launches a coroutine in the given scope to reset the view model's
 * state whenever it is invoked.
 */
package app.changepassword.ui

import com.renreren.mahaepay_aeps.ui.password.change.ChangePasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChangePasswordEffectLauncher(
    private val coroutineScope: CoroutineScope,
    private val viewModel: ChangePasswordViewModel
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            viewModel.resetState()
        }
    }
}
